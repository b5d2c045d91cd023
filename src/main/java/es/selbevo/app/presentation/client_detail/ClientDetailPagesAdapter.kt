/*
 * Supplies the two tabs of the client detail pager, each built for the same client id: position 0
 * is the reports page and position 1 is the client info page.
 */
package es.selbevo.app.presentation.client_detail

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.presentation.client_detail.info.ClientInfoFragment
import es.selbevo.app.presentation.client_detail.reports.ReportsFragment

class ClientDetailPagesAdapter(fa: Fragment, private val idClient: Int) : FragmentStateAdapter(fa) {
    private val numPages = 2
    /**
     * Both pages are built anew on each read, as the pager needs a new fragment on each request.
     */
    private val fragments: Array<BaseFragment<out ViewBinding>> get() = arrayOf(
        ReportsFragment.create(idClient),
        ClientInfoFragment.create(idClient)
    )

    override fun getItemCount(): Int {
        return numPages
    }

    /**
     * Because fragments is a getter, each call builds both pages and returns only the one asked
     * for. Any position outside 0 and 1 throws.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> fragments[0]
            1 -> fragments[1]
            else -> throw Exception("err")
        }
    }

}
