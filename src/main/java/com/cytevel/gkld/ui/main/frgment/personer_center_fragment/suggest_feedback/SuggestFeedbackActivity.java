/*
 * Runs the feedback screen: a text box with a live character count and up to five picture slots.
 * Clicks go to the presenter, which calls showPhotoPermission; once the camera and storage
 * permissions are granted, a dialog starts the camera or the gallery picker. onActivityResult
 * turns the result into a local file path and hands it to the presenter's loadPic. The presenter
 * uploads that file and calls back loadImag and showPicCount to redraw the slots, and it calls
 * finishActivity after a successful submit.
 */
package com.cytevel.gkld.ui.main.frgment.personer_center_fragment.suggest_feedback;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.MyGlide;
import com.cytevel.gkld.base.mvp.ui.BaseActivity;
import com.cytevel.gkld.databinding.ActivitySuggestFeedbackBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class SuggestFeedbackActivity extends BaseActivity<ActivitySuggestFeedbackBinding, SuggestFeedbackView.view,
        SuggestFeedbackPresenter> implements SuggestFeedbackView.view {


    private String capturePath = "";
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult, so the two
     * values must stay different.
     */
    public static final int REQUESTCAMERA = 1;
    public static final int REQUESTPHOTO = 2;

    /**
     * Starts the screen with a plain intent; nothing here reads extras from it.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SuggestFeedbackActivity.class));
    }

    @Override
    protected void setupTitle() {
        // Sets the title text in white and turns on the left title view for this activity.
        setTextTitleView("建议反馈", getResources().getColor(R.color.white));
        openTitleLeftView(this, true);
    }

    @Override
    protected void setupStatubar() {

    }

    @Override
    protected void initViews() {
        // Gives the presenter to the layout binding; the presenter's onClick then switches on the
        // clicked view's id.
        mDataBinding.setPresenter(mPresenter);
        mDataBinding.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit: 42 characters show as "42/100". Nothing here
                // enforces the 100 limit.
                mDataBinding.countText.setText(mDataBinding.contentEditText.getText().toString().length() + "/100");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest_feedback;
    }

    @Override
    protected SuggestFeedbackPresenter createPresenter() {
        return new SuggestFeedbackPresenter(mContext);
    }

    @Override
    public void doPhoto() {
        // Opens the gallery picker; the chosen image comes back as a Uri under REQUESTPHOTO.
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, REQUESTPHOTO);

    }

    @Override
    public void doCamera() {
        // No output Uri is given, so the camera returns only a small bitmap in the "data" extra,
        // which onActivityResult saves to a file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUESTCAMERA);
    }

    @Override
    public void loadImag(int id, String url) {
        // Maps a slot id to its ImageView; any other id does nothing.
        switch (id) {
            case R.id.iv_pic1:
                MyGlide.setNonDefalutGlide(mContext, mDataBinding.picImage1, url);
                break;
            case R.id.iv_pic2:
                MyGlide.setNonDefalutGlide(mContext, mDataBinding.picImage2, url);
                break;
            case R.id.iv_pic3:
                MyGlide.setNonDefalutGlide(mContext, mDataBinding.picImage3, url);
                break;
            case R.id.iv_pic4:
                MyGlide.setNonDefalutGlide(mContext, mDataBinding.picImage4, url);
                break;
            case R.id.iv_pic5:
                MyGlide.setNonDefalutGlide(mContext, mDataBinding.picImage5, url);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, so the branches below only handle RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SuggestFeedbackActivity.REQUESTCAMERA:
                // The camera picture is saved and uploaded only while external storage is mounted;
                // otherwise nothing happens.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    DateFormat df = new DateFormat();
                    // The file name is the current time in yyyyMMdd_hhmmss form plus ".png".
                    String name = df.format("yyyyMMdd_hhmmss",
                            Calendar.getInstance(Locale.CHINA)) + ".png";
                    Bundle bundle = data.getExtras();
                    Bitmap bitmap = (Bitmap) bundle.get("data");// 获取相机返回的数据，并转换为Bitmap图片格式

                    FileOutputStream b = null;
                    File file = new File("/sdcard/myImage/");
                    // The mkdirs result is not checked; if the folder can't be created, the
                    // FileOutputStream below fails instead.
                    file.mkdirs();// 创建文件夹
                    String fileName = "/sdcard/myImage/" + name;

                    try {
                        b = new FileOutputStream(fileName);
                        // PNG is lossless, so Bitmap.compress ignores the quality value 90.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, b);// 把数据写入文件

                    } catch (FileNotFoundException e) {
                        // The folder can't be written: nothing was saved, so nothing is uploaded.
                        e.printStackTrace();
                        return;
                    } finally {
                        // The finally block also runs on the early return above, so an opened
                        // stream is always flushed and closed before leaving.
                        try {
                            if (b != null) {
                                b.flush();
                                b.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Reached only after the file was opened and written; the saved local path is
                    // what the presenter uploads.
                    mPresenter.loadPic(fileName);
                }
                break;
            case SuggestFeedbackActivity.REQUESTPHOTO:
                // Turns the picked Uri into a filesystem path, which may be null (see
                // getRealPath).
                Uri uri = data.getData();
                String path = getRealPath(uri);
                WindowManager windowManager = getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                int screenWidth = display.getWidth();
                // The target box is the full screen width and half the screen height.
                int screenHeight = display.getHeight() / 2;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    int heightRatio = (int) Math.ceil(options.outHeight / (float) (screenHeight - 100));
                    int widthRatio = (int) Math.ceil(options.outWidth / (float) screenWidth);
                    // A sample size is set only when both ratios exceed 1, and then the larger one
                    // wins: ratios 3 and 2 give 3, while ratios 3 and 1 leave the default.
                    if (heightRatio > 1 && widthRatio > 1) {
                        if (heightRatio > widthRatio) {
                            options.inSampleSize = heightRatio;
                        } else {
                            options.inSampleSize = widthRatio;
                        }
                    }
                    options.inJustDecodeBounds = false;
                    // The resolved path, possibly null, goes to the presenter for upload.
                    mPresenter.loadPic(path);

                } catch (Exception e) {
                }
                break;

        }
    }

    private String getRealPath(Uri uri) {
        String path = null;
        if (uri != null) {
            if (uri.getScheme().compareTo("content") == 0) {
                ContentResolver cr = this.getContentResolver();
                Cursor cursor = cr.query(uri, null, null, null, null);// 根据Uri从数据库中找
                if (cursor != null && cursor.moveToFirst()) {
                    // A provider with no "_data" column gives no path (getColumnIndex is -1).
                    int column = cursor.getColumnIndex("_data");
                    path = column == -1 ? null : cursor.getString(column);// 获取图片路径
                }
                // The cursor is closed whether or not a row was found.
                if (cursor != null) {
                    cursor.close();
                }
            } else if (uri.getScheme().compareTo("file") == 0)// file:///开头的uri
            {
                path = uri.toString();
                path = path.replace("file://", "");
            }
        }
        return path;
    }

    @Override
    public String getContent() {
        // Returns the raw text, not trimmed; the presenter refuses to submit when it is empty.
        return mDataBinding.contentEditText.getText().toString();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * count is the number of uploaded pictures. Slots 1 to count stay visible, and slot count+1 is
     * shown with its image cleared, ready for the next pick. For example, count 2 shows layouts 1
     * to 3, clears picImage3, and shows picImage6 and picImage7. At 5 all five slots show and none
     * is cleared. Any count outside 0 to 5 changes nothing.
     */
    @Override
    public void showPicCount(int count) {
        switch (count){
            case 0:
                mDataBinding.picLayout1.setVisibility(View.VISIBLE);
                mDataBinding.picImage1.setImageDrawable(null);
                mDataBinding.picLayout2.setVisibility(View.GONE);
                mDataBinding.picLayout3.setVisibility(View.GONE);
                mDataBinding.picLayout4.setVisibility(View.GONE);
                mDataBinding.picLayout5.setVisibility(View.GONE);

                mDataBinding.picImage6.setVisibility(View.GONE);
                mDataBinding.picImage7.setVisibility(View.GONE);
                mDataBinding.picImage8.setVisibility(View.GONE);
                mDataBinding.picImage9.setVisibility(View.GONE);
                mDataBinding.picImage10.setVisibility(View.GONE);
                break;
            case 1:
                mDataBinding.picLayout1.setVisibility(View.VISIBLE);
                mDataBinding.picLayout2.setVisibility(View.VISIBLE);
                mDataBinding.picImage2.setImageDrawable(null);
                mDataBinding.picLayout3.setVisibility(View.GONE);
                mDataBinding.picLayout4.setVisibility(View.GONE);
                mDataBinding.picLayout5.setVisibility(View.GONE);

                mDataBinding.picImage6.setVisibility(View.VISIBLE);
                mDataBinding.picImage7.setVisibility(View.GONE);
                mDataBinding.picImage8.setVisibility(View.GONE);
                mDataBinding.picImage9.setVisibility(View.GONE);
                mDataBinding.picImage10.setVisibility(View.GONE);
                break;
            case 2:
                mDataBinding.picLayout1.setVisibility(View.VISIBLE);
                mDataBinding.picLayout2.setVisibility(View.VISIBLE);
                mDataBinding.picLayout3.setVisibility(View.VISIBLE);
                mDataBinding.picImage3.setImageDrawable(null);
                mDataBinding.picLayout4.setVisibility(View.GONE);
                mDataBinding.picLayout5.setVisibility(View.GONE);

                mDataBinding.picImage6.setVisibility(View.VISIBLE);
                mDataBinding.picImage7.setVisibility(View.VISIBLE);
                mDataBinding.picImage8.setVisibility(View.GONE);
                mDataBinding.picImage9.setVisibility(View.GONE);
                mDataBinding.picImage10.setVisibility(View.GONE);
                break;
            case 3:
                mDataBinding.picLayout1.setVisibility(View.VISIBLE);
                mDataBinding.picLayout2.setVisibility(View.VISIBLE);
                mDataBinding.picLayout3.setVisibility(View.VISIBLE);
                mDataBinding.picLayout4.setVisibility(View.VISIBLE);
                mDataBinding.picImage4.setImageDrawable(null);
                mDataBinding.picLayout5.setVisibility(View.GONE);

                mDataBinding.picImage6.setVisibility(View.VISIBLE);
                mDataBinding.picImage7.setVisibility(View.VISIBLE);
                mDataBinding.picImage8.setVisibility(View.VISIBLE);
                mDataBinding.picImage9.setVisibility(View.GONE);
                mDataBinding.picImage10.setVisibility(View.GONE);
                break;
            case 4:
                mDataBinding.picLayout1.setVisibility(View.VISIBLE);
                mDataBinding.picLayout2.setVisibility(View.VISIBLE);
                mDataBinding.picLayout3.setVisibility(View.VISIBLE);
                mDataBinding.picLayout4.setVisibility(View.VISIBLE);
                mDataBinding.picLayout5.setVisibility(View.VISIBLE);
                mDataBinding.picImage5.setImageDrawable(null);

                mDataBinding.picImage6.setVisibility(View.VISIBLE);
                mDataBinding.picImage7.setVisibility(View.VISIBLE);
                mDataBinding.picImage8.setVisibility(View.VISIBLE);
                mDataBinding.picImage9.setVisibility(View.VISIBLE);
                mDataBinding.picImage10.setVisibility(View.GONE);
                break;
            case 5:
                mDataBinding.picLayout1.setVisibility(View.VISIBLE);
                mDataBinding.picLayout2.setVisibility(View.VISIBLE);
                mDataBinding.picLayout3.setVisibility(View.VISIBLE);
                mDataBinding.picLayout4.setVisibility(View.VISIBLE);
                mDataBinding.picLayout5.setVisibility(View.VISIBLE);

                mDataBinding.picImage6.setVisibility(View.VISIBLE);
                mDataBinding.picImage7.setVisibility(View.VISIBLE);
                mDataBinding.picImage8.setVisibility(View.VISIBLE);
                mDataBinding.picImage9.setVisibility(View.VISIBLE);
                mDataBinding.picImage10.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showPhotoPermission() {
        // The source dialog opens only when all three permissions are already granted; otherwise
        // all three are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission
                .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            // 选择图片来源
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("图片来源");
            // Item index 0 starts the camera, 1 the gallery and 2 closes the dialog, so the array
            // order must match the switch below.
            builder.setItems(new String[]{"拍照", "相册", "取消"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            doCamera();// 拍照
                            break;
                        case 1:
                            doPhoto();// 相册选择照片
                            break;
                        case 2:
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
            builder.create().show();

        } else {
            String[] permissions = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            // Request code 6 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 6);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 6:
                // Only grantResults[0], the CAMERA entry listed first in the request, decides
                // whether the dialog opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 选择图片来源
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("图片来源");
                    builder.setItems(new String[]{"拍照", "相册", "取消"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    doCamera();// 拍照
                                    break;
                                case 1:
                                    doPhoto();// 相册选择照片
                                    break;
                                case 2:
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    builder.create().show();
                } else {
                    // On denial the user only sees a message, and no picker is started.
                    showMessage("该功能必须开启权限");
                }

                break;
        }
    }
}
