/* Stand-in for the ImageWatcher library (not served): only the members this app calls. */
package ch.ielse.view.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/** Full-screen viewer: shows the tapped picture, then the one its Loader delivers; a tap closes it. */
public class ImageWatcher extends FrameLayout {
    private final ImageView picture;
    private Loader loader;
    private OnPictureLongPressListener longPressListener;
    private String url;
    private int pos;

    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String pictureUrl, int pos);
    }

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        picture.setOnClickListener(v -> setVisibility(GONE));
        picture.setOnLongClickListener(v -> {
            if (longPressListener != null) longPressListener.onPictureLongPress(picture, url, pos);
            return longPressListener != null;
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    /**
     * Shows only the tapped picture, with no swiping to the group's other pictures, no pinch zoom
     * and no opening animation from the thumbnail, unlike ImageWatcher, which pages through every
     * url in urlList.
     */
    public void show(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
        pos = Math.max(0, imageGroupList.indexOf(i));
        final String shown = url = urlList != null && pos < urlList.size() ? urlList.get(pos) : null;
        picture.setImageDrawable(i.getDrawable());
        setVisibility(VISIBLE);
        bringToFront();
        if (loader != null && shown != null) {
            loader.load(getContext(), shown, resource -> {
                if (shown.equals(url)) picture.setImageBitmap(resource);
            });
        }
    }
}
