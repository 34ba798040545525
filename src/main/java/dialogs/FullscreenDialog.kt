/*
 * Fragment that fills a full-screen layout with a title and message read from its arguments. When
 * the "args_button" boolean argument is true, the OK button gets a ModeClickListener built with 1
 * and this fragment, and it takes focus. The view is inflated in onCreateView and filled in
 * onViewCreated.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bravolor.common.ui.dialog.ModeClickListener
import tv.sensical.android.R

class FullscreenDialog : Fragment() {

    var listener: DismissListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString("args_title")
        val message = arguments?.getString("args_message")
        // This is null when there are no arguments and false when the key is missing, so only an
        // explicit true sets up the button.
        val buttonText = arguments?.getBoolean("args_button")

        // A missing title or message argument leaves that text view empty.
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        requireView().findViewById<TextView>(R.id.tvContent).text = message

        if (buttonText == true) {
            requireView().findViewById<Button>(R.id.btnOk).apply {
                setOnClickListener(ModeClickListener(1, this@FullscreenDialog))
                this.requestFocus()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_fullscreen_dialog, container, false)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    interface DismissListener {
        fun onDismiss()
    }

}
