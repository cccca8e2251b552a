/*
 * Shows and edits the signed-in user's profile: avatar, name, signature, sex, birthday and hobby
 * tag. onCreate requests the profile through UserRequestManager, and onResult fills the fields and
 * the UserItemView rows from the reply. Each edit updates its row first. Only when the value
 * differs from the one held, it sends the value through UserRequestManager and writes it into the
 * cached UserInforBean, which UserDaoHelper saves. A new avatar comes from the camera (then Crop)
 * or the image picker, is downscaled and saved by small, and is then uploaded; the upload reply's
 * URL is passed on with notifyUserHead.
 */
package com.zz.microanswer.core.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.soundcloud.android.crop.Crop;
import com.zz.microanswer.R;
import com.zz.microanswer.constant.FileConstant;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.SimpleImageActivity;
import com.zz.microanswer.core.user.bean.UserDataBean;
import com.zz.microanswer.core.user.bean.UserHeadBean;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.ui.ChooseAlertDialog;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.ui.EditTextDialog;
import com.zz.microanswer.ui.UserItemView;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

public class UserInfoActivity extends BaseActivity implements Picker.PickListener {

    /**
     * Request code for the camera capture; its result is handed straight to Crop in
     * onActivityResult.
     */
    private static final int REQUEST = 1;
    /**
     * Request code for ChooseTagActivity, whose result carries the chosen tag in the "tag" extra.
     */
    private static final int REQUEST_TAG = 2;
    @BindView(R.id.iv_user_info_image)
    ImageView userImage;
    @BindView(R.id.user_item_tag)
    UserItemView itemTag;
    @BindView(R.id.user_item_sign)
    UserItemView itemSign;
    @BindView(R.id.user_item_name)
    UserItemView itemName;
    @BindView(R.id.user_item_birth)
    UserItemView itemBirth;
    @BindView(R.id.user_item_sex)
    UserItemView itemSex;
    /**
     * Static, so it outlives this activity. It is set true on a tag change, an avatar upload reply
     * or the 12295 reply, and nothing in this class sets it back to false.
     */
    public static boolean isChange = false;
    /**
     * File Uri the camera writes into. It is set just before capture and read back in
     * onActivityResult as the crop source, so it must survive until the camera returns.
     */
    private Uri imageUri;
    /**
     * Path of the pending camera file; imageUri is built from it.
     */
    private String path;
    /**
     * Avatar location from the profile reply, later replaced by the uploaded URL; it is what the
     * full-size viewer is given as "path".
     */
    private String userImagePath;
    /**
     * These hold the last values from the server or the last values sent. Each edit handler
     * compares against them so that unchanged input sends no request.
     */
    private String userName;
    private String userBirth;
    private String sign;
    /**
     * Kept as the string "0" or "1"; onResult shows "0" as man and any other number as woman.
     */
    private String sex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before initView because the profile reply fills the bound rows. showLoad
        // is matched by stopLoad in onResult.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        showLoad();
        initView();
    }

    private void initView() {
        // Only issues the request; the views are filled later in onResult.
        UserRequestManager.getUserData(this);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through back(), and the event is still passed on to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_user_info_image, R.id.iv_user_info_camera, R.id.user_item_tag,
            R.id.user_item_name, R.id.user_item_sign, R.id.user_item_sex, R.id.user_item_birth})
    public void onClick(View v) {
        // One handler serves every clickable profile view; each case opens its own editor or
        // screen.
        switch (v.getId()) {
            case R.id.iv_user_info_image:
                //查看大头像
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(userImage,
                        userImage.getWidth() / 2, userImage.getHeight() / 2, 0, 0);
                // The scale-up animation starts from the avatar's centre, so the large image
                // appears to grow out of it.
                Intent intent = new Intent(this, SimpleImageActivity.class);
                intent.putExtra("path", userImagePath);
                ActivityCompat.startActivity(this, intent, options.toBundle());
                break;
            case R.id.iv_user_info_camera:
                //弹出对话框，选择拍照还是从相册选择。
                new ChooseAlertDialog.Build(this)
                        .setFirstItem(getResources().getString(R.string.user_take_photo), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //启动相机进行拍照
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // A timestamped name gives each capture its own file.
                                path = FileConstant.getUserImagePath() + System.currentTimeMillis() + ".jpg";
                                File file = new File(path);
                                imageUri = Uri.fromFile(file);
                                // With EXTRA_OUTPUT the camera writes the full image to this file,
                                // so the REQUEST branch of onActivityResult reads imageUri rather
                                // than the returned intent.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(intent, REQUEST);
                            }
                        })
                        .setSecondItem(getResources().getString(R.string.user_pick_from_album), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //进入相册  
                                new Picker.Builder(UserInfoActivity.this, UserInfoActivity.this, R.style.PickTheme)
                                        .setPickMode(Picker.PickMode.MULTIPLE_IMAGES)
                                        .setLimit(1)
                                        .build()
                                        .startActivity();
                            }
                        })
                        .build()
                        .show();
                break;

            case R.id.user_item_tag:
                Intent tagIntent = new Intent(this, ChooseTagActivity.class);
                // The chosen tag comes back in the REQUEST_TAG branch of onActivityResult.
                startActivityForResult(tagIntent, REQUEST_TAG);
                break;

            case R.id.user_item_name:
                new EditTextDialog.Build(this)
                        .setTitle(getResources().getString(R.string.user_change_name))
                        .setHint(itemName.getDetail())
                        .setNegativeOnClick(null)
                        .setPositiveOnClick(new EditTextDialog.OnClickListener() {
                            @Override
                            public void onClick(String text) {
                                itemName.setDetail(text);
                                // userName is reassigned when sending, so later edits are
                                // compared with the last name sent.
                                if (!text.equals(userName)) {//和本来的不一样的时候才去更新
                                    userName = text;
                                    // The server request goes out first, then the cached bean and
                                    // the local database are updated at once, without waiting for
                                    // the reply.
                                    UserRequestManager.notifyUserNick(UserInfoActivity.this, text);
                                    UserInforBean inforBean = UserInfoManager.getInstance().getUserInforBean();
                                    inforBean.nick = text;
                                    UserDaoHelper.getInstance().updateUserInfor(inforBean);
                                }
                            }
                        })
                        .create()
                        .show(1);
                break;

            case R.id.user_item_sign:
                new EditTextDialog.Build(this)
                        .setTitle(getResources().getString(R.string.user_change_sign))
                        .setHint(itemSign.getDetail())
                        .setNegativeOnClick(null)
                        .setPositiveOnClick(new EditTextDialog.OnClickListener() {
                            @Override
                            public void onClick(String text) {
                                itemSign.setDetail(text);
                                // Compared with sign, the last known signature, not with the row
                                // text that was just replaced.
                                if (!text.equals(sign)) {//和本来的不一样的时候才去更新
                                    sign = text;
                                    UserRequestManager.notifyUserSign(UserInfoActivity.this, text);
                                    UserInforBean inforBean = UserInfoManager.getInstance().getUserInforBean();
                                    inforBean.signature = text;
                                    UserDaoHelper.getInstance().updateUserInfor(inforBean);
                                }
                            }
                        })
                        .create()
                        .show(2);
                break;

            case R.id.user_item_sex:
                //编辑性别
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                // The dialog is shown before setContentView because AlertDialog installs its own
                // layout when first shown, which would replace a view set earlier.
                dialog.show();
                //将自定义的布局文件设置给dialog
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_user_choose_sex, null);
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setWindowAnimations(R.style.dialog_animator);
                WindowManager.LayoutParams ps = window.getAttributes();
                // Full width and content height, so with bottom gravity the dialog acts as a
                // bottom sheet.
                ps.width = WindowManager.LayoutParams.MATCH_PARENT;
                ps.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(ps);
                dialog.setCanceledOnTouchOutside(true);
                //设置男女选择事件。
                view.findViewById(R.id.tv_choose_sex_man).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemSex.setDetail(getResources().getString(R.string.user_info_sex_man));
                        // A request goes out only when switching from "1". If sex holds any other
                        // value, the row changes but nothing is sent or saved.
                        if ("1".equals(sex)) {
                            sex = "0";
                            UserRequestManager.notifyUserSex(UserInfoActivity.this, "0");
                            UserInforBean infor = UserInfoManager.getInstance().getUserInforBean();
                            infor.sex = "0";
                            UserDaoHelper.getInstance().updateUserInfor(infor);
                        }
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.tv_choose_sex_woman).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemSex.setDetail(getResources().getString(R.string.user_info_sex_woman));
                        // Mirror of the man case: a request goes out only when switching from "0".
                        if ("0".equals(sex)) {
                            sex = "1";
                            UserRequestManager.notifyUserSex(UserInfoActivity.this, "1");
                            UserInforBean infor = UserInfoManager.getInstance().getUserInforBean();
                            infor.sex = "1";
                            UserDaoHelper.getInstance().updateUserInfor(infor);
                        }
                        dialog.dismiss();
                    }
                });

                break;

            case R.id.user_item_birth:
                // A birthday can be set only once: any non-empty stored value shows a toast and
                // returns without opening the picker.
                if (!TextUtils.isEmpty(userBirth)) {
                    CustomToast.makeText(this, getResources().getString(R.string.user_birth_return), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    CustomToast.makeText(this, getResources().getString(R.string.user_hint_birth), Toast.LENGTH_SHORT).show();
                    DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                        @Override
                        public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                            // dateFormat(…, false) parses dateDesc as yyyy-MM-dd, so a pick of
                            // 1996-08-01 becomes 1996年08月01日, the form shown, sent and stored.
                            itemBirth.setDetail(dateFormat(dateDesc, false));
                            // userBirth is empty or null on this path, so the first pick is always
                            // sent. Once it is set, the check above blocks further picks.
                            if (!(dateFormat(dateDesc, false).equals(userBirth))) {
                                userBirth = dateFormat(dateDesc, false);
                                UserRequestManager.notifyUserBirth(UserInfoActivity.this, userBirth);
                                UserInforBean inforBean = UserInfoManager.getInstance().getUserInforBean();
                                inforBean.birthday = userBirth;
                                UserDaoHelper.getInstance().updateUserInfor(inforBean);
                            }
                        }
                    }).textConfirm(getResources().getString(R.string.sure))
                            .textCancel(getResources().getString(R.string.cancel))
                            .btnTextSize(16)
                            .viewTextSize(25)
                            .colorCancel(Color.parseColor("#999999"))
                            .colorConfirm(Color.parseColor("#009900"))
                            .minYear(1950)
                            .maxYear(3050)
                            .showDayMonthYear(true)
                            .dateChose("1996-08-01")
                            .build();
                    pickerPopWin.showPopWin(this);
                }

                break;
        }
    }

    /**
     * Converts between the ISO pattern and the 年月日 pattern. With isPersent true it turns
     * 1996年08月01日 into 1996-08-01; with false it does the reverse.
     */
    private String dateFormat(String date, boolean isPersent) {
        String p = "yyyy-MM-dd";
        String q = "yyyy年MM月dd日";
        String result;
        // Both formatters are built per call and use the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(p);
        SimpleDateFormat sdf2 = new SimpleDateFormat(q);
        Date date1 = null;
        if (isPersent) {
            try {
                date1 = sdf2.parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = sdf.format(date1);

        } else {
            try {
                date1 = sdf.parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = sdf2.format(date1);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera file is cropped to a square into a new timestamped file. Crop reports back
        // under Crop.REQUEST_CROP, handled below.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            Uri outUri = Uri.fromFile(new File(FileConstant.getUserImagePath(), System.currentTimeMillis() + ".jpg"));
            Crop.of(imageUri, outUri)
                    .asSquare()
                    .start(this);
        } else if (requestCode == REQUEST_TAG) {
            // The tag result is read whatever the resultCode is; only a non-empty tag is applied.
            if (data != null) {
                String tag = data.getStringExtra("tag");
                if (!TextUtils.isEmpty(tag)) {
                    // The new tag is compared with the row text. On a change, only the first hobby
                    // tag of the cached bean is rewritten and saved locally; no server call is
                    // made here.
                    if (!itemTag.getDetail().equals(tag)) {//和本来的不一样。
                        isChange = true;
                        UserInforBean inforBean = UserInfoManager.getInstance().getUserInforBean();
                        inforBean.hobbyTags.get(0).tagName = tag;
                        UserDaoHelper.getInstance().updateUserInfor(inforBean);
                    }
                    itemTag.setDetail(tag);
                }
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The cropped file goes through the same downscale and upload path as a picked image.
            final Uri uri = Crop.getOutput(data);
            small(uri.getPath());
        }

        // Called for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void small(String path) {
        // The chosen file is shown at once through Glide, before decoding or uploading.
        GlideUtils.loadCircleImage(this, "file://" + path, userImage);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading pixels, so
        // getSampleSize can run on a large photo cheaply.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options); // 此时返回bm为空

        // The sample size is picked against a 480 by 320 target before the real decode.
        options.inSampleSize = getSampleSize(options, 480, 320);
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了  
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);

        //将图片存到本地
        String savedPath = savePicture(bitmap);
        // The saved copy is uploaded, and the reply is handled in onResult under 12296. The cached
        // avatar below is set to the source path, not to savedPath.
        UserRequestManager.updateHead(this, savedPath);
        UserInforBean inforBean = UserInfoManager.getInstance().getUserInforBean();
        inforBean.avatar = path;
        UserDaoHelper.getInstance().updateUserInfor(inforBean);
    }

    /**
     * Writes the bitmap as a quality-80 JPEG into a new timestamped file in the user image folder,
     * then recycles it, so the caller must not use the bitmap afterwards. It returns the file
     * path, or "" for a null bitmap or a file that cannot be opened.
     */
    public static String savePicture(Bitmap mBitmap) {
        if (mBitmap == null) {
            return "";
        }
        String path;
        String picturename = System.currentTimeMillis() + ".jpg";//图片名称
        String filePath = FileConstant.getUserImagePath();
        File dir = new File(filePath);
        // Creates the folder on first use so the FileOutputStream can open the file.
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            path = filePath + picturename;
            fos = new FileOutputStream(path);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            mBitmap.recycle();
        } catch (FileNotFoundException e) {
            path = "";
            e.printStackTrace();
        } finally {
            // Flush and close run in finally, so the stream is released even when opening failed
            // midway.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * Doubles the sample size while both half-dimensions still exceed the target. A 4000 by 3000
     * photo gives halves of 2000 by 1500. The size goes 2, 4, then 8, where 250 is no longer above
     * 480, so it returns 8 and the image decodes at 500 by 375.
     */
    private int getSampleSize(BitmapFactory.Options options, int newWidth, int newHeight) {
        int w = options.outWidth / 2;
        int h = options.outHeight / 2;
        int size = 1;
        // If neither half-dimension exceeds the target, the image is decoded at full size (1).
        if (w > newWidth || h > newHeight) {
            while (w / size > newWidth && h / size > newHeight) {
                size *= 2;
            }
        }
        return size;
    }

    @Override
    public void onResult(ResultBean bean) {
        // Single callback for every UserRequestManager reply. The loading view stops on any reply,
        // and a non-zero result code only shows the message.
        super.onResult(bean);
        stopLoad();
        if (bean.getResultCode() != 0) {
            CustomToast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (bean.getTag()) {
            case 12294:
                // The profile reply sets the baseline fields that the edit handlers compare
                // against.
                UserDataBean userDataBean = (UserDataBean) bean.getData();
                if (userDataBean != null) {
                    userBirth = userDataBean.birthday;
                    userImagePath = userDataBean.avatar;
                    userName = userDataBean.nick;
                    sign = userDataBean.signature;
                    sex = userDataBean.sex;
                    GlideUtils.loadCircleImage(this, userImagePath, userImage, R.mipmap.ic_user_image_default);
                    itemName.setDetail(userName);
                    itemSign.setDetail(sign);
                    // A missing birthday is normalised to "" so that the birthday click treats it
                    // as unset and opens the picker.
                    if (TextUtils.isEmpty(userBirth)) {
                        userBirth = "";
                    }
                    itemBirth.setDetail(userBirth);
                    // sex is parsed as an integer here; 0 shows as man and any other number as
                    // woman.
                    itemSex.setDetail(Integer.parseInt(sex) == 0 ? (getResources().getString(R.string.user_info_sex_man)) : (getResources().getString(R.string.user_info_sex_woman)));
                    itemTag.setDetail(userDataBean.hobbyTagName);
                }
                break;

            case 12296:
                // The avatar upload reply: its URL becomes the viewer path and is sent to the
                // profile with notifyUserHead.
                UserHeadBean headBean = (UserHeadBean) bean.getData();
                if (headBean != null) {
                    isChange = true;
                    userImagePath = headBean.url;
                    UserRequestManager.notifyUserHead(this, headBean.url);//通知服务器。
                }
                break;

            case 12295:
                // This reply only raises isChange.
                isChange = true;
                break;
        }

    }

    @Override
    public void onPickedSuccessfully(ArrayList<ImageEntry> imageEntry) {
        // Pick mode is capped at one image, so only the first entry is used.
        small(imageEntry.get(0).path);
    }

    @Override
    public void onCancel() {
    }
}
