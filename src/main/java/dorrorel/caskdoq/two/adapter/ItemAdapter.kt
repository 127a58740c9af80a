/*
 * Adapts a list of drawable resource ids to a RecyclerView, drawing each as a 72dp square
 * ImageView. A click passes the adapter, the clicked view and the item's current position to the
 * single listener, and the caller reads the id back through getItem.
 */
package dorrorel.caskdoq.two.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Shows each image of a list of image ids. */
class ItemAdapter(private var items: List<Int>) : RecyclerView.Adapter<ItemAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * Only one listener is held; setting it again replaces the previous one. While it is null,
     * clicks do nothing.
     */
    private var listener: ((ItemAdapter, View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (ItemAdapter, View, Int) -> Unit) {
        this.listener = listener
    }

    fun getItem(position: Int): Int = items[position]

    /**
     * Swaps in the new list reference and rebinds every item.
     */
    fun setNewData(list: List<Int>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Converts 72dp to pixels; for example, density 2 gives 144 px.
        val size = (72 * parent.resources.displayMetrics.density).toInt()
        return Holder(ImageView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageResource(items[position])
        // The position is read when the click happens, not when the item was bound, so the
        // listener gets where the item sits now.
        holder.image.setOnClickListener { listener?.invoke(this, it, holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}
