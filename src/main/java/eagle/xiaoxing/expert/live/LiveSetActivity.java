/*
 * A form screen for creating a live session. It collects a video or audio type, a cover image, a
 * price, a title of at most 24 characters and a start time picked in a date-time dialog.
 * submitForm checks the price, title and start time, then sends createLive and closes the screen
 * once the server returns data. The cover comes back through onActivityResult under request code
 * 200 or 201.
 */
package eagle.xiaoxing.expert.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.app.EventData;
import eagle.xiaoxing.expert.entity.live.HomeLiveInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.widget.PictureDialogFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 直播设置页
 */
public class LiveSetActivity extends MzBaseActivity implements SwitchDateTimeDialogFragment.OnButtonClickListener {

    /**
     * These fields are filled and cleared by LiveSetActivity_ViewBinding.
     */
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.icon_video)
    ImageView iconVideo;
    @BindView(R.id.icon_audio)
    ImageView iconAudio;
    @BindView(R.id.cover_view)
    SimpleDraweeView coverView;
    @BindView(R.id.input_price)
    EditText inputPrice;
    @BindView(R.id.input_date)
    EditText inputDate;
    @BindView(R.id.input_title)
    EditText inputTitle;

    /**
     * 直播类型
     * 0为视频，1为语音，默认为视频
     */
    private int selectedType = 0;

    /**
     * 开始时间
     */
    private long startTimestamp = 0;

    /**
     * 封面图
     */
    File coverFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("直播设置");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current cover as it was.
        if(resultCode != RESULT_OK){
            return;
        }
        switch (requestCode) {
            case 200:
                // For request code 200 the image Uri comes from the application's pending event
                // under key 2, not from the result intent.
                EventData eventData = MzApplication.getInstance().takePendingEvent(2);
                if(eventData != null) {
                    Uri changeData = (Uri)eventData.getData();
                    File imageFile = FileUtils.getFileFromUri(changeData);
                    // If the Uri cannot be turned into a file, the earlier cover is kept.
                    if(imageFile != null) {
                        coverFile = imageFile;
                        coverView.setImageURI(Uri.fromFile(imageFile));
                    }
                }
                break;
            case 201:
                // For request code 201 the image Uri comes from the result intent.
                Uri changeData = data.getData();
                File imageFile = FileUtils.getFileFromUri(changeData);
                if(imageFile != null) {
                    coverFile = imageFile;
                    coverView.setImageURI(Uri.fromFile(imageFile));
                }
                break;
        }
    }


    @OnTextChanged(value = R.id.input_title, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTitleChanged(Editable editable) {
        String title = inputTitle.getText().toString();
        // Cuts input longer than 24 characters and moves the cursor to the end; for example, 25
        // characters keep the first 24. setText triggers this watcher again, but the second pass
        // finds 24 characters and stops.
        if(title.length() > 24) {
            title = title.substring(0, 24);
            inputTitle.setText(title);
            inputTitle.setSelection(title.length());
        }
    }

    @Override
    public void onPositiveButtonClick(Date date) {
        // Milliseconds are turned into seconds; for example 90,000 becomes 90. A nonzero value
        // also marks that a time was picked, which submitForm checks.
        startTimestamp = date.getTime()/1000;
        // Shown in the device's default time zone, without seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        inputDate.setText(format.format(date));
    }

    @Override
    public void onNegativeButtonClick(Date date) {

    }

    @OnClick(R.id.close_button)
    void closeActivity() {
        // submitForm also calls this after a successful create, so the caller receives
        // RESULT_CANCELED in both cases.
        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @OnClick(R.id.video_button)
    void selectVideo() {
        // selectedType and the two check icons are changed together so the screen always shows the
        // type that will be sent.
        selectedType = 0;
        iconVideo.setVisibility(View.VISIBLE);
        iconAudio.setVisibility(View.GONE);
    }

    @OnClick(R.id.audio_button)
    void selectAudio() {
        selectedType = 1;
        iconVideo.setVisibility(View.GONE);
        iconAudio.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.input_date)
    void setDate() {
        SwitchDateTimeDialogFragment dateTimeDialogFragment = SwitchDateTimeDialogFragment.newInstance(
                "日期预告",
                "确定",
                "取消"
        );
        dateTimeDialogFragment.startAtCalendarView();
        dateTimeDialogFragment.set24HoursMode(true);
        // The picker opens at midnight of the current local day.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.set(Calendar.HOUR_OF_DAY, 0);
        gregorianCalendar.set(Calendar.MINUTE, 0);
        gregorianCalendar.set(Calendar.SECOND, 0);
        dateTimeDialogFragment.setDefaultDateTime(gregorianCalendar.getTime());
        dateTimeDialogFragment.setOnButtonClickListener(this);
        dateTimeDialogFragment.show(getSupportFragmentManager(), "dialog_time");
    }

    @OnClick(R.id.cover_view)
    void setCover() {
        PictureDialogFragment dialogFragment = new PictureDialogFragment();
        dialogFragment.show(getFragmentManager(), "pictureDialogFragment");
    }

    /**
     * 提交后台表单
     */
    @OnClick(R.id.submit_button)
    void submitForm() {
        String price = inputPrice.getText().toString();
        // Empty or non-numeric input counts as 0, and any price below 3 is rejected; for example
        // "abc" and "2" are refused, while "3" is accepted.
        int priceValue = 0;
        if (price.length() > 0) {
            try {
                priceValue = Integer.valueOf(price);
            } catch (NumberFormatException e) {
                priceValue = 0;
            }
        }
        if(priceValue < 3) {
            DialogUtils.showToast("请输入有效的定价");
            return;
        }
        String title = inputTitle.getText().toString();
        if(title.length() == 0) {
            DialogUtils.showToast("请输入直播标题");
            return;
        }
        // 0 means no time was ever picked, because onPositiveButtonClick is the only place that
        // sets it.
        if(startTimestamp == 0) {
            DialogUtils.showToast("请设置开始时间");
            return;
        }
        // coverFile is sent as it is, including when no cover was chosen. Only the success path is
        // handled here, so the screen stays open when the request fails.
        ApiClient.getApiRequester().createLive(coverFile, selectedType, priceValue, startTimestamp, title).enqueue(new MzRequestCallback<HomeLiveInfo>() {
            @Override
            public void onDataReceived(HomeLiveInfo data) {
                closeActivity();
            }
        });
    }
}
