/*
 * Full-screen photo-source dialog that offers camera capture or an album pick. Each choice
 * dismisses the dialog first and starts the system activity from the host activity, so results
 * return to the host's onActivityResult under request code 200 or 201. Before the camera starts,
 * the target URI is stored as a pending EventData in MzApplication. ButterKnife binds the two
 * clicks in onViewCreated and releases them in onDestroyView.
 */
package eagle.xiaoxing.expert.widget;

import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.entity.app.EventData;

public class PictureDialogFragment extends DialogFragment {
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_picture, container, false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        //全屏问题解决
        Rect outRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        getDialog().getWindow().setLayout(outRect.width(), outRect.height());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
    }

    @OnClick(R.id.view_take_photo)
    void takePhoto(){
        dismiss();

        try {
            ContentValues values = new ContentValues();
            // Inserting an empty row reserves a MediaStore image URI, which the camera app fills
            // through EXTRA_OUTPUT instead of returning a thumbnail.
            Uri photoUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            EventData dataBean = new EventData(2, photoUri);
            MzApplication.getInstance().setPendingEvent(dataBean);

            // The intent is launched through the activity, so the result goes to the activity's
            // onActivityResult with request code 200, not to this dismissed fragment.
            getActivity().startActivityForResult(intent, 200);
        } catch (Exception e){
            // Any failure in the block above ends here in a toast, such as a missing permission
            // for the insert or no camera app to handle the intent.
            DialogUtils.showToast("打开照相机失败，请检查权限设置");
        }
    }

    @OnClick(R.id.view_open_album)
    void openAlbum(){
        dismiss();

        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Routed the same way as the camera, with request code 201; the URI of the picked
            // image arrives in the result intent.
            getActivity().startActivityForResult(intent, 201);
        } catch (Exception e) {
            DialogUtils.showToast("打开相册失败，请检查权限设置");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding made in onViewCreated is released here, at the matching point in the view
        // lifecycle.
        bind.unbind();
    }
}
