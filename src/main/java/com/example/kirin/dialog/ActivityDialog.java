package com.example.kirin.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.R;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.util.BindImageUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class ActivityDialog {
    /**
     * Shows a full-screen dialog that a tap outside does not close, built on the given activity's
     * support fragment manager.
     */
    public  void getDialog(AppCompatActivity compatActivity, String imagePath, setOnItemClickListener itemClickListener) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_activity)//设置dialog布局文件
                .setConvertListener(listener(itemClickListener, imagePath))
                .setOutCancel(false)//点击弹窗外部不让dialog消失
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.CENTER_VERTICAL |Gravity.CENTER_HORIZONTAL)
                .show(compatActivity.getSupportFragmentManager());
    }

    private ViewConvertListener listener(setOnItemClickListener mListener, String imagePath) {
        return new ViewConvertListener() {
            @Override
            protected void convertView(com.shehuan.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                // A null or empty imagePath skips the image load, so the image view keeps whatever
                // the layout gives it.
                if (!TextUtils.isEmpty(imagePath)) {
                    BindImageUtils.activityImage((ImageView) holder.getView(R.id.img_activity), imagePath);
                }
                // A tap reports 1 to the listener, if there is one, and then always dismisses the
                // dialog.
                holder.getView(R.id.rl_activity).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.OnItemClickListener(1);
                        }
                        dialog.dismiss();
                    }
                });
            }
        };
    }
    /**
     * Fits the resource image to the screen width, keeping its aspect ratio. Then it cuts equal
     * strips off the top and bottom so the height matches the view's measured height. For example,
     * a 540x960 image on a 1080-wide screen becomes 1080x1920; in a 1600-high view, 160 rows are
     * cut from each edge. In a view taller than that, the whole image is kept.
     */
    public static void scaleImage(final Activity activity, final View view, int drawableResId) {
        // Get display screen width.
        Point point = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;

        // Decode the bitmap from the resource.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableResId);

        // decodeResource returns null when the resource cannot be decoded; the view background is
        // then left as it is.
        if (bitmap == null) {
            return;
        }

        // Get bitmap width and height.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Calculate the height that keeps the aspect ratio at screen width.
        int scaleHeight = Math.round(bitmapHeight * screenWidth * 1.0f / bitmapWidth);

        // Create a new bitmap from original bitmap that fit for the device screen width.
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, scaleHeight, false);


        // Use below listener to cut the scaled bitmap height to the same height as it's show area.
        ViewTreeObserver vto = view.getViewTreeObserver();
        // The listener is never removed and runs before every draw. After the first crop,
        // scaledBitmap has been recycled, so later passes return early.
        vto.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        // Get scaled bitmap and it's view height.
                        if (scaledBitmap.isRecycled()) {
                            return true;
                        }
                        // Integer division drops half a row on an odd difference. For example, a
                        // difference of 321 cuts 160 from each edge, leaving one extra row.
                        int viewHeight = view.getMeasuredHeight();
                        int bitmapWidth = scaledBitmap.getWidth();
                        int bitmapHeight = scaledBitmap.getHeight();

                        // Cut the scaled bitmap height to equal visible area of the view height.

                        // A view taller than the bitmap cuts nothing.
                        int cutHeight = Math.max(0, (bitmapHeight - viewHeight)/2);

                        // Create final bitmap that cut the edge of previous bitmap.
                        Bitmap finalBitmap = Bitmap.createBitmap(scaledBitmap, 0, cutHeight, bitmapWidth, (bitmapHeight - cutHeight*2));

                        // When the crop covers the whole bitmap, createBitmap can hand back the
                        // same object; recycling it then would free the bitmap about to be shown.
                        if (!finalBitmap.equals(scaledBitmap)) {
                            // Release bitmap memory.
                            scaledBitmap.recycle();
                            System.gc();
                        }

                        // Set the final bitmap as the view background.
                        view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), finalBitmap));
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                }
        );
    }
}
