/*
 * Comment panel that inflates its own layout, binds the list, add button and placeholder fields,
 * and shows fixed text in the placeholder.
 */
package eagle.xiaoxing.expert.module.video;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

public class VideoCommentView extends ConstraintLayout {

    @BindView(R.id.recycler_view)
    MzRecyclerView mainView;

    @BindView(R.id.add_comment_button)
    RelativeLayout addButton;

    @BindView(R.id.space_view)
    SpaceView spaceView;

    public VideoCommentView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the layout's children its own; binding must follow, because
        // the bound views exist only after inflation.
        inflater.inflate(R.layout.comment_view,this,true);
        ButterKnife.bind(this);

        mainView.setFocusableInTouchMode(false);


        spaceView.setText("该节目暂时关闭讨论区");
    }
}
