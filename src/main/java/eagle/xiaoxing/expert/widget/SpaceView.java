/*
 * A RelativeLayout that inflates view_space into itself and shows an image above or beside a text.
 * The image depends on the layout file. setImageAndText fills both children, while setText hides
 * the image and fills only the text.
 */
package eagle.xiaoxing.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;

public class SpaceView extends RelativeLayout {

    ImageView imageView;
    TextView textView;

    public SpaceView(Context context) {
        super(context);
        initViews(context);
    }

    public SpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot true, the inflated children belong to this view, so the lookups below
        // find pic and text.
        LayoutInflater.from(context).inflate(R.layout.view_space,this,true);
        imageView = (ImageView) findViewById(R.id.pic);
        textView = (TextView) findViewById(R.id.text);
    }

    public void setImageAndText(int resId,String text) {
        imageView.setImageResource(resId);
        textView.setText(text);
    }

    public void setText(String text) {
        // GONE removes the image from the layout. setImageAndText does not make it visible again.
        imageView.setVisibility(GONE);
        textView.setText(text);
    }
}
