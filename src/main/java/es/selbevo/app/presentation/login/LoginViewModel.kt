package es.selbevo.app.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.repository.login.LoginRepository
import es.selbevo.app.repository.login.RemoteLoginRepository
import es.selbevo.app.repository.login.User
import es.selbevo.app.repository.session.SessionRepository
import es.selbevo.app.repository.session.SessionRepositoryImp

/** Logs in; a successful login saves the user, so the next start skips the login screen. */
class LoginViewModel(
    private val loginRepository: LoginRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {
    private val _loggedLD = MutableLiveData<Boolean>()
    val loggedLD: LiveData<Boolean> = _loggedLD

    fun login(email: String, password: String) {
        loginRepository.login(email, password, object : LoginRepository.LoginCallback {
            override fun onSuccess(success: Boolean, user: User?) {
                if (success && user != null) sessionRepository.save(user)
                _loggedLD.value = success && user != null
            }

            override fun onError() {
                _loggedLD.value = false
            }
        })
    }
}

class LoginVMFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LoginViewModel(RemoteLoginRepository(), SessionRepositoryImp()) as T
}
