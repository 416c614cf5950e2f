/*
 * Collects a feedback message, an optional contact, a type picked from four tiles and up to five
 * images, then sends them through AppUtils. Picked images are held in mImageList, where the string
 * "add" at index 0 marks the add tile while fewer than five are picked. AddImageEvent,
 * RemoveImageEvent, UploadResultEvent and FeedbackResultEvent reach the screen through EventBus on
 * the main thread. Below Android release 13, images come from ImagePicker after a storage
 * permission grant. From 13 on, they come from the system GetContent picker, and each one is
 * copied to a local JPEG. On submit, images are uploaded one after another, and the comma-joined
 * URLs are then sent with the message.
 */
package com.leon.base.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.ImagePicker;
import com.leon.base.R;
import com.leon.base.adapter.FeedbackImgAdapter;
import com.leon.base.base.BaseActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.utils.PathUtils;
import com.leon.base.dialog.AdComplaintDialog;
import com.leon.base.dialog.LoadingDialog;
import com.leon.base.dialog.PermissionDialog;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.event.AddImageEvent;
import com.leon.base.event.FeedbackResultEvent;
import com.leon.base.event.RemoveImageEvent;
import com.leon.base.event.UploadResultEvent;
import com.leon.base.listener.OnHeaderViewListener;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.GlideLoader;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.UploadUtils;
import com.leon.base.widget.HeaderView;
import com.leon.base.widget.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, OnHeaderViewListener, EasyPermissions.PermissionCallbacks {
    private TextView tvMessageNumber, email_tv;
    private EditText edtContact, edtMessage;

    TextView type_0_tv, type_1_tv, type_2_tv, type_3_tv;

    /**
     * Label sent when no type tile was tapped. On submit it is replaced by the text of the tapped
     * tile.
     */
    private String feedbackType = "功能异常";
    /**
     * Index 0 to 3 of the highlighted type tile, or -1 until one is tapped.
     */
    private int feedbackTypeSelect = -1;

    FrameLayout ad_layout;

    /**
     * Major Android release number, parsed from Build.VERSION.RELEASE. It decides which
     * image-picking path is used.
     */
    private int sdkVersion;

    private RecyclerView img_rv;

    //获取相册照片的结果
    private ActivityResultLauncher<String> mGalleryLauncher;
    /**
     * Comma-joined URLs of the uploaded images, reset on every submit.
     */
    private String urls;
    private String email_title;

    /**
     * Picked image paths, plus the optional "add" placeholder at index 0.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Holds only the placeholder, so the grid shows just the add tile before any image is picked.
     */
    private List<String> imageList;

    private FeedbackImgAdapter imgAdapter;
    private HeaderView header_view;
    private LoadingDialog loadingDialog;
    private PermissionDialog permissionDialog;
    private YesNoDialog yesNoDialog;

    private AdComplaintDialog adComplaintDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        // The guard avoids a second register call, which EventBus rejects for an
        // already-registered subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // This app-wide flag stays set while the screen exists and is cleared in onDestroy.
        BaseApp.app.setUnShowBackAd(true);

        email_title = getIntent().getStringExtra("email_title");

        // Keeps only the major part of the release, e.g. "12.1" becomes 12 and "14" stays 14.
        String sdk_version = Build.VERSION.RELEASE;
        if (sdk_version.contains(".")) {
            sdk_version = sdk_version.substring(0, sdk_version.indexOf("."));
        }
        sdkVersion = Integer.parseInt(sdk_version);

        // The launcher is registered inside initViews, before the activity is started, because the
        // result API requires that order.
        mGalleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                this::handleGalleryResult);

        initView();
    }

    @Override
    public void onBack() {
        finish();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        // This dialog asks for consent. Both of its buttons dismiss the permission explanation
        // dialog that was shown beside it.
        yesNoDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onConfirm(int data) {
                permissionDialog.dismiss();

                // Below release 13, a runtime storage permission is requested. Request code 1120
                // is the one checked in onPermissionsGranted and onPermissionsDenied.
                if (sdkVersion < 13) {
                    EasyPermissions.requestPermissions(FeedbackActivity.this, "手机读写权限", 1120, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    mGalleryLauncher.launch("image/*");

                    // From release 13, this stored flag takes the place of a runtime grant, so
                    // later add taps open the picker at once.
                    SPUtils.getInstance(FeedbackActivity.this).setFeedbackImagePermission(true);
                }
            }
        });

        adComplaintDialog = new AdComplaintDialog(this);
        permissionDialog = new PermissionDialog(this);

        header_view = findViewById(R.id.header_view);
        header_view.setTitle("意见反馈");
        header_view.setOnHeaderViewListener(this);

        tvMessageNumber = findViewById(R.id.tv_message_number);
        edtContact = findViewById(R.id.edt_contact);
        // Shows an email-style keyboard for the contact field.
        edtContact.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        Button btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);

        Button btnNotification = findViewById(R.id.btn_notification);
        btnNotification.setOnClickListener(this);

        edtMessage = findViewById(R.id.edt_message);
        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs again after the delete below, so pasting 210 characters shows
                // "210/200" and then "200/200".
                int length = editable.length();
                tvMessageNumber.setText(length + "/200");
                if (length > 200) {
                    editable.delete(200, length);
                }
            }
        });

        type_0_tv = findViewById(R.id.type_0_tv);
        type_0_tv.setOnClickListener(this);
        type_1_tv = findViewById(R.id.type_1_tv);
        type_1_tv.setOnClickListener(this);
        type_2_tv = findViewById(R.id.type_2_tv);
        type_2_tv.setOnClickListener(this);
        type_3_tv = findViewById(R.id.type_3_tv);
        type_3_tv.setOnClickListener(this);


        email_tv = findViewById(R.id.email_tv);
        // The support address from SPUtils is shown in bold and underlined, and tapping it opens
        // an email app.
        email_tv.setText(Html.fromHtml("如您还有其他问题，可联系我们(<b><u>" + SPUtils.getInstance(this).getEmail() + "</u></b>)"));
        email_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailClick();
            }
        });

        img_rv = findViewById(R.id.img_rv);
        // Image tiles are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        img_rv.setLayoutManager(gridLayoutManager);
        imgAdapter = new FeedbackImgAdapter(this);
        img_rv.setAdapter(imgAdapter);

        imageList = new ArrayList<>();
        // The "add" entry is the add tile; the adapter receives it like any other list item.
        imageList.add("add");
        imgAdapter.setList(imageList);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (ad_layout != null && SPUtils.getInstance(this).getMarketCommented()) {
            ad_layout.setVisibility(View.GONE);
        }
    }

    private void emailClick() {
        Log.d("email_click", "邮件主题 " + email_title);
        // ACTION_SENDTO with a mailto URI offers only apps that handle mailto links.
        Intent data = new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:" + SPUtils.getInstance(this).getEmail()));
        data.putExtra(Intent.EXTRA_SUBJECT, email_title);
        data.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.email_content));
        try {
            startActivity(data);
        } catch (ActivityNotFoundException e) {
            MyToast.show(this, "未找到可发送邮件的应用");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_commit) {
            // The tapped tile's text becomes the type, e.g. feedbackTypeSelect 2 sends type_2_tv's
            // label. When it is still -1, the default label is kept.
            if (feedbackTypeSelect > -1) {
                switch (feedbackTypeSelect) {
                    case 0:
                        feedbackType = type_0_tv.getText().toString();
                        break;
                    case 1:
                        feedbackType = type_1_tv.getText().toString();
                        break;
                    case 2:
                        feedbackType = type_2_tv.getText().toString();
                        break;
                    case 3:
                        feedbackType = type_3_tv.getText().toString();
                        break;
                }
            }

            // After this branch the view id matches none of the checks below, so a commit does not
            // change the type selection.
            uploadFeedbackImages();
        }

        int viewId = view.getId();
        if (viewId == R.id.type_0_tv) {
            feedbackTypeSelect = 0;
            feedbackTypeChange();
        } else if (viewId == R.id.type_1_tv) {
            feedbackTypeSelect = 1;
            feedbackTypeChange();
        } else if (viewId == R.id.type_2_tv) {
            feedbackTypeSelect = 2;
            feedbackTypeChange();
        } else if (viewId == R.id.type_3_tv) {
            feedbackTypeSelect = 3;
            feedbackTypeChange();
        } else if (viewId == R.id.btn_notification) {
            adComplaintDialog.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Returns true for every menu item, so no item is passed on to other handlers.
        return true;
    }

    /**
     * 意见反馈返回事件
     *
     * @param event 反馈返回消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedbackResultEvent(FeedbackResultEvent event) {
        // The loading dialog shown at submit is closed whatever the result.
        loadingDialog.dismiss();
        MyToast.show(this, event.getMessage());
        if (event.isSuccess()) {
            finish();
        } else {
            // On failure the add tile is offered again, so the user can change images and retry.
            putBackAddTile();
        }
    }

    /**
     * 发送或上传失败时放回上传前取下的添加格
     */
    private void putBackAddTile() {
        // Adds a tile only when there is room and no placeholder yet, so repeated calls add at
        // most one.
        if (mImageList.size() < 5 && !mImageList.contains("add")) {
            mImageList.add(0, "add");
        }
    }

    /**
     * 意见反馈分类切换
     */
    private void feedbackTypeChange() {
        // All four tiles are reset to the plain style first, so only the selected tile stays
        // highlighted.
        type_0_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_eeeeee));
        type_0_tv.setTextColor(resolveThemeColor(R.attr.text_color));
        type_1_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_eeeeee));
        type_1_tv.setTextColor(resolveThemeColor(R.attr.text_color));
        type_2_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_eeeeee));
        type_2_tv.setTextColor(resolveThemeColor(R.attr.text_color));
        type_3_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_eeeeee));
        type_3_tv.setTextColor(resolveThemeColor(R.attr.text_color));

        switch (feedbackTypeSelect) {
            case 0:
                type_0_tv.setBackground(getResources().getDrawable(R.drawable.bg_btn_classify_add));
                type_0_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                type_1_tv.setBackground(getResources().getDrawable(R.drawable.bg_btn_classify_add));
                type_1_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                type_2_tv.setBackground(getResources().getDrawable(R.drawable.bg_btn_classify_add));
                type_2_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                type_3_tv.setBackground(getResources().getDrawable(R.drawable.bg_btn_classify_add));
                type_3_tv.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the flag set in initViews.
        BaseApp.app.setUnShowBackAd(false);

        // Unregistering here pairs with the register call in initViews and stops events reaching a
        // finished screen.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addImageEvent(AddImageEvent event) {
        Log.e("feed_back", "sdkVersion " + sdkVersion);
        // Below release 13, the real runtime permission is checked.
        if (sdkVersion < 13) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionDialog.show();
                permissionDialog.setPermission("手机读写权限", "读取手机图片");

                // The explanation dialog and the yes/no dialog are shown together. The yes/no
                // answer decides what happens next.
                yesNoDialog.show();
                yesNoDialog.setTitle("当前操作会访问手机图片资源，是否确定？");
            } else {
                selectImage();
            }
        } else {
            // From release 13, only the stored consent flag is checked.
            if (!SPUtils.getInstance(this).getFeedbackImagePermission()) {
                permissionDialog.show();
                permissionDialog.setPermission("手机读写权限", "读取手机图片");

                yesNoDialog.show();
                yesNoDialog.setTitle("当前操作会访问手机图片资源，是否确定？");
            } else {
                mGalleryLauncher.launch("image/*");
            }
        }
    }

    private void selectImage() {
        Log.e("feed_back_aty", "--------------------------- selectImage()");

        // The picker gets the picked paths without the placeholder; its result puts it back.
        mImageList.remove("add");
        // The picker allows at most five images and starts with the current paths already
        // selected. Request code 1121 is the one handled in onActivityResult.
        ImagePicker.getInstance()
                .setTitle("图片选择")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(5)
                .setImagePaths(mImageList)
                .setImageLoader(new GlideLoader())
                .start(this, 1121);
    }

    private void handleGalleryResult(Uri result) {
        try {
            if (result != null) {
                // The picked content is decoded into a Bitmap and saved as a local JPEG, and the
                // grid keeps that file path.
                String picPath = getImagePath(MediaStore.Images.Media.getBitmap(getContentResolver(), result));

                Log.d("feed_back", "-------------> " + picPath);

                if (!TextUtils.isEmpty(picPath)) {
                    // The placeholder is taken out only now, so a cancelled pick leaves the grid
                    // as it was.
                    mImageList.remove("add");
                    mImageList.add(picPath);
                    // With four images, adding a fifth leaves the list at five entries with no add
                    // tile. With one image, the list becomes "add" followed by that image.
                    if (mImageList.size() < 5) {
                        mImageList.add(0, "add");
                    }
                    imgAdapter.setList(mImageList);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private String getImagePath(Bitmap bitmap) {
        // The file name is the current time in milliseconds plus ".jpg", placed in the feed_back
        // folder.
        String filePath = getImagePath(this) + new Date().getTime() + ".jpg";
        File file = new File(filePath);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null on a failed write makes the caller skip the image.
            return null;
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
        }

        return filePath;
    }

    private String getImagePath(Context context) {
        // Builds root/feed_back/ with a trailing separator, so a file name can be appended
        // directly. Missing folders are created.
        String path = PathUtils.getInstance().getRootPath(context) + File.separator + "feed_back" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        return path;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeImageEvent(RemoveImageEvent event) {
        // Removes the entry the event names. When fewer than five remain, an add tile is put back
        // at index 0 unless one is already there.
        mImageList.remove(event.getPosition());
        if (mImageList.size() < 5) {
            if (!mImageList.get(0).equals("add")) {
                mImageList.add(0, "add");
            }
        }
        imgAdapter.setList(mImageList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the ImagePicker path, used below release 13, returns through onActivityResult.
        if (sdkVersion < 13) {
            if (resultCode == RESULT_OK && requestCode == 1121) {
                // The picker's result replaces the whole list. It holds only real paths, because
                // selectImage removed the placeholder first.
                mImageList = data.getStringArrayListExtra("selectItems");
                if (mImageList.size() < 5) {
                    mImageList.add(0, "add");
                }

                imgAdapter.setList(mImageList);
            } else if (requestCode == 1121) {
                // 取消选择时放回添加格
                mImageList.add(0, "add");
            }
        }
    }

    /**
     * 上传意见反馈图片
     */
    private void uploadFeedbackImages() {
        String message = edtMessage.getText().toString();
        // An empty message stops the submit before any upload starts.
        if (TextUtils.isEmpty(message)) {
            MyToast.show(this, "请编辑意见与建议");
            return;
        }

        loadingDialog.show();

        // The index and URL string are reset, so a retry after a failure starts again from the
        // first image.
        uplodIndex = 0;
        urls = "";

        if (mImageList.size() > 0) {
            // The placeholder is removed so that only real paths are uploaded. Each upload result
            // then indexes straight into the list.
            if (mImageList.get(0).equals("add")) {
                mImageList.remove("add");
            }
        }

        // With no images, the feedback is sent at once with an empty URL string.
        if (mImageList.size() > 0) {
            upload(mImageList.get(uplodIndex));
        } else {
            String contact = edtContact.getText().toString();
            AppUtils.getInstance().feedback(this, feedbackType, message, contact, urls);
        }
    }

    private void upload(String path) {
        Log.d("feed_back", "path " + path);
        // The result arrives later as an UploadResultEvent, which starts the next upload.
        UploadUtils.getInstance().upload(path);
    }

    private int uplodIndex = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadResultEvent(UploadResultEvent event) {
        if (event == null) return;
        // A result with an empty URL stops the chain and tells the user the upload failed.
        if (TextUtils.isEmpty(event.getUrl())) {
            loadingDialog.dismiss();
            MyToast.show(this, "图片上传失败");
            putBackAddTile();
        } else {
            // A comma follows every URL except the last, e.g. with three images, "u0," then
            // "u0,u1," then "u0,u1,u2".
            urls += event.getUrl();
            if (uplodIndex < mImageList.size() - 1) {
                urls += ",";
            }

            Log.d("upload_feedback", "url " + event.getUrl() + " , index " + uplodIndex);

            if (uplodIndex < mImageList.size() - 1) {
                uplodIndex++;
                // Each upload starts only after the previous result has arrived, so URLs are
                // appended in list order.
                upload(mImageList.get(uplodIndex));
            } else {
                loadingDialog.dismiss();
                Log.d("upload_feedback", "上传完成");

                String message = edtMessage.getText().toString();
                // The message is checked again because the user may have cleared it while uploads
                // were running.
                if (TextUtils.isEmpty(message)) {
                    MyToast.show(this, "请编辑意见与建议");
                    return;
                }

                String contact = edtContact.getText().toString();
                AppUtils.getInstance().feedback(this, feedbackType, message, contact, urls);
            }
        }
    }

    /**
     * Set on the first grant, so later grant callbacks do not open the picker again. After that,
     * addImageEvent finds the permission already held.
     */
    private boolean isGranted;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1120) {
            if (!isGranted) {
                isGranted = true;
                selectImage();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1120) {
            MyToast.show(this, "缺少读写权限，该功能暂时不可用");
        }
    }

    @Override
    protected boolean shouldApplyUserTheme() {
        // Asks BaseActivity to apply the user's chosen theme to this screen.
        return true;
    }
}
