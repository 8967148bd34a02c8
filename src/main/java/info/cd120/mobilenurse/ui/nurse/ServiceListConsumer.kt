/*
 * Stores a fresh service list on the fragment's service binder, refreshes the service row if it is
 * shown, and caches the list under service_data_key.
 */
package info.cd120.mobilenurse.ui.nurse

import info.cd120.mobilenurse.data.model.DocServiceRes
import info.cd120.utils.ObjectCache

class ServiceListConsumer(
    private val fragment: UnacceptFragment
) : io.reactivex.functions.Consumer<List<*>> {
    override fun accept(list: List<*>?) {
        val serviceData = ArrayList<DocServiceRes>()
        serviceData.addAll(list as List<DocServiceRes>)
        fragment.serviceBinder.setServiceList(serviceData)
        val idx = fragment.items.indexOf(UnacceptFragment.ServiceItem)
        // indexOf gives -1 when the service row is not in items, and then no row is refreshed.
        if (idx != -1) {
            fragment.adapter.notifyItemChanged(idx)
        }
        //更新缓存
        ObjectCache.INSTANCE.putObject(
            fragment.requireContext(),
            "service_data_key",
            serviceData
        )
    }
}
