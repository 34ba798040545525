package tags

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The About screen's tags, one clickable text per tag; a click passes the tag's name to
 * [onTagClick]. [ageIndex] is the viewer's age the tag details are picked for.
 */
class TagListAdapter(
    val ageIndex: Int,
    private val items: List<TagItem>,
    private val onTagClick: (String) -> Unit
) : RecyclerView.Adapter<TagListAdapter.TagViewHolder>() {

    class TagViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        return TagViewHolder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.name
        holder.textView.setOnClickListener { onTagClick(item.name) }
    }

    override fun getItemCount(): Int = items.size
}
