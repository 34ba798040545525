/*
 * Abstract holder for a report entry row. It holds a chip, a constraint Group, an icon, a
 * RecyclerView and six text views, plus a ReportEntryPresenter field for a subclass to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.ui.rows.presenters.ReportEntryPresenter;
import com.google.android.material.chip.Chip;

public abstract class ReportEntryBinding extends ViewDataBinding {
   public ReportEntryPresenter presenter;
   public final Chip chip;
   public final TextView detailText;
   public final TextView extraText;
   public final TextView footerText;
   public final Group group;
   public final ImageView iconImage;
   public final RecyclerView itemsRecyclerView;
   public final TextView metaText;
   public final TextView subtitleText;
   public final TextView titleText;

   public ReportEntryBinding(Object bindingComponent, View root, Chip chip, Group group, ImageView iconImage, RecyclerView itemsRecyclerView, TextView titleText, TextView subtitleText, TextView detailText, TextView footerText, TextView metaText, TextView extraText) {
      // Zero local fields, so no observable values can be registered for this row.
      super(bindingComponent, root, 0);
      this.chip = chip;
      this.group = group;
      this.iconImage = iconImage;
      this.itemsRecyclerView = itemsRecyclerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.footerText = footerText;
      this.metaText = metaText;
      this.extraText = extraText;
   }
}
