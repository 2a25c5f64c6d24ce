/*
 * Loads the saved favourites from the activity's local store when the view is created and rebuilds
 * the list each time a fetch result arrives. Item clicks either delete a contact or open that
 * number's history with its name and number. A successful delete only triggers a new fetch, so the
 * list is redrawn from that fetch's result. Results that arrive after the view is destroyed are
 * ignored.
 */
package app.blockednumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.FavouritesAdapter
import app.base.BaseAdapter
import app.base.BaseFragment
import app.call.ClickHandler
import app.contacts.ContactInfo
import app.databinding.FavouritesBaseBinding
import app.guest.data.GuestRepository
import app.navigation.FragmentNavigator
import com.obvilor.R

/**
 * The calls screen's favourites tab: the contacts saved in the local store (GuestRepository).
 * The add button opens ChooseContactFragment; a tap opens the number's history (call, chat,
 * block); a long press removes the favourite.
 */
class FavouritesFragment : BaseFragment(), ClickHandler, GuestRepository.Callback, BaseAdapter.OnItemClickListener {
    /**
     * Null outside the view's lifetime; onResult checks it first because store callbacks can
     * arrive after onDestroyView.
     */
    private var binding: FavouritesBaseBinding? = null
    /**
     * Backs the adapter, and the positions reported by item clicks index into it, so it must only
     * change together with the adapter being replaced.
     */
    private val favourites = ArrayList<ContactInfo>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calls_favourites, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.setClickHandler(this)
        // FETCH comes back as args[0] in onResult, which tells it apart from a delete result.
        baseActivity?.localStore?.fetchAll(FETCH, this)
    }

    override fun onHandleClick(view: View) {
        FragmentNavigator.navigate(baseActivity!!, ChooseContactFragment())
    }

    override fun onItemClick(vararg itemData: Any?) {
        // itemData[0] is the clicked position and itemData[1] equal to 1 means remove; any other
        // value opens the history screen.
        val contact = favourites[itemData[0] as Int]
        if (itemData[1] == 1) {
            baseActivity?.localStore?.delete(contact, DELETE, this)
        } else {
            val bundle = Bundle()
            bundle.putString("number", contact.number)
            bundle.putString("name", contact.name)
            FragmentNavigator.addFragment(baseActivity!!, RecentCallsFragment2(), R.id.container, bundle)
        }
    }

    override fun onResult(vararg args: Any?) {
        // args[1] is the success flag; a failed request leaves the current list as it is.
        if (binding == null || args[1] != true) return
        if (args[0] == DELETE) {
            // A delete result does not redraw the list; the follow-up fetch's result does.
            baseActivity?.localStore?.fetchAll(FETCH, this)
            return
        }
        favourites.clear()
        @Suppress("UNCHECKED_CAST")
        (args[2] as? List<ContactInfo>)?.let { favourites.addAll(it) }
        binding!!.noDataLayout.visibility = if (favourites.isEmpty()) View.VISIBLE else View.GONE
        binding!!.favouritesLayout.visibility = if (favourites.isEmpty()) View.GONE else View.VISIBLE
        // A new adapter is built on every fetch result rather than updating the old one.
        val adapter = FavouritesAdapter(favourites)
        adapter.setOnItemClickListener(this)
        binding!!.favouritesList.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private companion object {
        /**
         * Request tags passed to the store and echoed back as args[0].
         */
        const val FETCH = 1
        const val DELETE = 2
    }
}
