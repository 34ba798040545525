/*
 * Resolves a view's target size in pixels, first the width and then the height, and returns null
 * as soon as either axis cannot be resolved. For each axis it tries the layout-param size minus
 * padding, then the measured view size minus padding. When the param is wrap-content, it falls
 * back to the full display dimension.
 */
package coil.size;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public interface ViewSizeResolver<T extends View> extends SizeResolver {
    final class ViewSizeResolverKt {
        public static final <T extends View> PixelSize computeSize(ViewSizeResolver<T> viewSizeResolver) {
            ViewGroup.LayoutParams layoutParams = viewSizeResolver.getView().getLayoutParams();
            // Missing layout params count as -1, which getDimension handles like any value other
            // than wrap-content.
            int layoutWidth = layoutParams != null ? layoutParams.width : -1;
            int viewWidth = viewSizeResolver.getView().getWidth();
            int verticalPadding = 0;
            int horizontalPadding;
            // Padding is subtracted only when the resolver asks for it; otherwise it counts as 0.
            if (viewSizeResolver.isSubtractPadding()) {
                int paddingLeft = viewSizeResolver.getView().getPaddingLeft();
                horizontalPadding = paddingLeft + viewSizeResolver.getView().getPaddingRight();
            } else {
                horizontalPadding = 0;
            }
            final int resolvedWidth = getDimension(viewSizeResolver, layoutWidth, viewWidth, horizontalPadding, true);

            // Height is never read once the width fails, so a null result can mean that either
            // axis failed.
            if (resolvedWidth <= 0) {
                return null;
            }

            ViewGroup.LayoutParams layoutParams2 = viewSizeResolver.getView().getLayoutParams();
            int layoutHeight = layoutParams2 != null ? layoutParams2.height : -1;
            int viewHeight = viewSizeResolver.getView().getHeight();

            if (viewSizeResolver.isSubtractPadding()) {
                int paddingTop = viewSizeResolver.getView().getPaddingTop();
                verticalPadding = paddingTop + viewSizeResolver.getView().getPaddingBottom();
            }
            final int resolvedHeight = getDimension(viewSizeResolver, layoutHeight, viewHeight, verticalPadding, false);

            if (resolvedHeight <= 0) {
                return null;
            }
            return new PixelSize(resolvedWidth, resolvedHeight);
        }

        /**
         * Example: a param of 300 with padding 20 gives 280; a param of -1 with a measured 500 and
         * padding 20 gives 480; a param of -2 on an unmeasured view returns the display width,
         * without subtracting padding.
         */
        public static final <T extends View> int getDimension(ViewSizeResolver<T> viewSizeResolver, int paramSize, int viewSize, int padding, final boolean isWidth) {
            int insetParamSize = paramSize - padding;
            if (insetParamSize > 0) {
                return insetParamSize;
            }
            int insetViewSize = viewSize - padding;
            if (insetViewSize > 0) {
                return insetViewSize;
            }
            // -2 is WRAP_CONTENT: fall back to the display size
            if (paramSize != -2) {
                // Any other case, such as -1 on an unmeasured view, returns -1, which computeSize
                // turns into null.
                return -1;
            }
            DisplayMetrics displayMetrics = viewSizeResolver.getView().getContext().getResources().getDisplayMetrics();
            return isWidth ? displayMetrics.widthPixels : displayMetrics.heightPixels;
        }
    }

    T getView();

    boolean isSubtractPadding();
}
