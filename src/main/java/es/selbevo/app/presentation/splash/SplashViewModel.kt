package es.selbevo.app.presentation.splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.repository.session.SessionRepository
import es.selbevo.app.repository.session.SessionRepositoryImp

/** loadSplashLD emits once the splash has been shown long enough; userLoggedLD tells where to go. */
class SplashViewModel(sessionRepository: SessionRepository) : ViewModel() {
    private val _loadSplashLD = MutableLiveData<Boolean>()
    val loadSplashLD: LiveData<Boolean> = _loadSplashLD

    val userLoggedLD: LiveData<Boolean> = MutableLiveData(sessionRepository.isUserLogged())

    init {
        Handler(Looper.getMainLooper()).postDelayed({ _loadSplashLD.value = true }, 1500)
    }
}

class SplashVMFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SplashViewModel(SessionRepositoryImp()) as T
}
