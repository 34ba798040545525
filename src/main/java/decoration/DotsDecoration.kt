package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A page indicator for a paged list: one dot per item, drawn in a strip of [itemHeight] below the
 * items, the current page in [activeColor] and the others in [inactiveColor].
 */
class DotsDecoration(
    private val radius: Int,
    private val padding: Int,
    private val itemHeight: Int,
    private val style: Style,
    private val inactiveColor: Int,
    private val activeColor: Int
) : RecyclerView.ItemDecoration() {

    /** How the dots are drawn; DEFAULT draws filled circles. */
    enum class Style { DEFAULT }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = itemHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count == 0) return
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
        val totalWidth = count * radius * 2 + (count - 1) * padding
        var x = (parent.width - totalWidth) / 2f + radius
        val y = parent.height - itemHeight / 2f
        for (i in 0 until count) {
            paint.color = if (i == active) activeColor else inactiveColor
            c.drawCircle(x, y, radius.toFloat(), paint)
            x += radius * 2 + padding
        }
    }
}
