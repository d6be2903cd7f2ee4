package app.ui.collection

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh of the Collections tab (kind 1): loads the categories again. */
class RefreshListener(val target: Any, val kind: Int) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        (target as CollectionFragment).loadCollections()
    }
}
