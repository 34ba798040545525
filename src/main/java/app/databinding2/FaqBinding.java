/*
 * Abstract holder for the FAQ layout's back button and three text views, plus a FaqViewModel field
 * named faqPresenter. Subclasses supply the views through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.parentalzone.faq.FaqViewModel;

public abstract class FaqBinding extends ViewDataBinding {
   public final AppCompatImageButton backButton;
   public final TextView answerText;
   public FaqViewModel faqPresenter;
   public final TextView questionText;
   public final TextView titleText;

   public FaqBinding(Object bindingComponent, View root, AppCompatImageButton backButton, TextView titleText, TextView questionText, TextView answerText) {
      // A local-field count of zero means this layout registers no observable values.
      super(bindingComponent, root, 0);
      this.backButton = backButton;
      this.titleText = titleText;
      this.questionText = questionText;
      this.answerText = answerText;
   }
}
