/*
 * Lets the user pick up to three gallery images, shows them in a three-column grid, and on the
 * convert button uploads each one. For each uploaded image it reads the pixel size and downloads a
 * lower-quality copy from the uploaded URL, then logs the upload and bumps a local use counter.
 * mList is the single list shared by the grid adapter, the picker callback and the conversion
 * loop, so every change must be followed by notifyDataSetChanged. mSaveDialog is opened in
 * checkMaxUse and closed by convert, so convert must only be reached through checkMaxUse. VIP
 * users convert directly; other users first go through UserFunctionUtil, whose function id is
 * later used to report usage to the server.
 */
package com.belnozo.file.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnozo.file.R;
import com.belnozo.file.system.GlideEngine;
import com.belnozo.file.ui.adapter.CompressImageAdapter;
import com.belnozo.file.util.DonwloadSaveImg;
import com.belnozo.file.util.ResponseUtils;
import com.belnozo.file.util.StatusBarUtil;
import com.belnozo.file.util.UploadHelper;
import com.belnozo.file.util.UserFunctionUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUploadLogBean;
import com.zsxf.framework.bean.req.ReqUserFuction;
import com.zsxf.framework.bean.resp.RespReqUserFuctionBean;
import com.zsxf.framework.bean.resp.RespUploadBean;
import com.zsxf.framework.request.RequestUpload;
import com.zsxf.framework.request.RequestUserFuction;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CompressImageActivity extends AppCompatActivity implements View.OnClickListener {
  /**
   * The annotated view fields are filled by ButterKnife.bind in onCreate and are null before that
   * call.
   */
  @BindView(R.id.pic_list)
  RecyclerView recyclerView;

  @BindView(R.id.btn_add)
  ImageView btnAdd;
  @BindView(R.id.topBar)
  View topBar;
  @BindView(R.id.imageBack)
  ImageView imageBack;
  @BindView(R.id.btn_convert)
  TextView btnConvert;
  /**
   * Holds the picked images in display order; the picker callback keeps its size at three or
   * fewer, and the adapter reads this same instance.
   */
  private List<LocalMedia> mList = new ArrayList<>();
  private CompressImageAdapter adapter;
  /**
   * Shown by checkMaxUse and dismissed by convert on both its success and failure paths.
   */
  private ProgressDialog mSaveDialog;
  private static final String TAG = "CompressImageActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Status bar styling is applied before the layout is inflated.
    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .navigationBarColor(R.color.transparent)
        .autoDarkModeEnable(true)
        .init();
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    setContentView(R.layout.activity_compress_image);
    // Must run after setContentView because the binding looks views up in the inflated window, and
    // before initView, which uses recyclerView.
    ButterKnife.bind(this);
    StatusBarUtil.setMyBarHeight(topBar, this);
    initView();
    // Opens the picker as soon as the screen starts, so the user begins by choosing images.
    imageHandler(PictureMimeType.ofImage(), 104);
  }

  private void initView() {
    // Three columns match the three-image limit, so a full selection fits in one row.
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    adapter = new CompressImageAdapter(this, mList);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(adapter);
    recyclerView.setFocusable(false);
    recyclerView.setNestedScrollingEnabled(false);
    // Tapping a thumbnail removes that image; the whole grid is refreshed because positions after
    // it shift.
    adapter.setOnItemClickListener(
        position -> {
          mList.remove(position);
          adapter.notifyDataSetChanged();
        });
  }

  @OnClick({R.id.btn_add, R.id.btn_convert, R.id.imageBack})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_convert:
        // With nothing selected, a dialog offers to reopen the picker and conversion is skipped.
        if (mList.size() == 0) {
          SelectDialog.show(
                  CompressImageActivity.this,
                  "温馨提示",
                  "请添加需要压缩的图片",
                  "添加",
                  (dialog, which) ->
                          imageHandler(PictureMimeType.ofImage(), 104),
                  "取消",
                  (dialog, which) -> {}
          )
                  .setCanCancel(true);
          return;
        }
        // VIP users pass an empty function id, which makes convert skip the server usage update.
        if (ResponseUtils.isVipUser()) {
          checkMaxUse("");
        } else {
          UserFunctionUtil.setUserFunction(new UserFunctionUtil.FunListener() {
            @Override
            public void success(Long funcId) {
              checkMaxUse("" + funcId);
            }

            @Override
            public void error(Long funcId) {
              // When the function check fails, the membership screen opens and nothing is
              // converted.
              startActivity(new Intent(CompressImageActivity.this, MembershipCenterActivity.class));
            }
          });
        }
        break;
      case R.id.btn_add:
        imageHandler(PictureMimeType.ofImage(), 104);
        break;
      case R.id.imageBack:
        supportFinishAfterTransition();
        break;
    }
  }

  private void checkMaxUse(String funcId){
    Integer.valueOf(SPUtils.getInstance().getString("app.max.use","1"));
    SPUtils.getInstance().getInt("max_use");
    // The final true makes the progress dialog indeterminate, since the loop does not report
    // per-image progress.
    mSaveDialog = ProgressDialog.show(CompressImageActivity.this, "保存图片", "图片正在压缩中，请稍等...", true);
    convert(funcId);
  }

  private void convert(String funcId) {
    try {
      // Images are handled one at a time; an exception stops the loop, and images already handled
      // stay downloaded and counted.
      for (LocalMedia localMedia : mList) {
        String path = localMedia.getRealPath();
        // The upload comes first because the download address is built from the returned URL.
        String url = UploadHelper.uploadFile(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        //不去读取图片像素，只去读取图片大小,避免OOM
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Resets the options for a real decode; outWidth and outHeight still hold the sizes from
        // the bounds-only pass.
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        int height = options.outHeight;
        int width = options.outWidth;
        // The query asks for the same dimensions at quality 25. For example, a 4000x3000 photo
        // requests w_4000,h_3000, so the copy keeps its size and is smaller only through the lower
        // quality.
        DonwloadSaveImg.donwloadImg(this, url +"?x-oss-process=image/resize,m_fill,w_"+width+",h_"+height+"/quality,q_25");
        // The suffix is always ".jpg", whatever the picked file's format.
        saveLog(url, localMedia.getFileName(), ".jpg");
        // The local counter rises once per image, so converting three images adds 3.
        addUse();
      }
      // The server usage count is the batch size; for example, two images send use_num "2" with
      // the function id.
      if (!StringUtils.isEmpty(funcId)) {
        updateUse(funcId, "" + mList.size());
      }
      mSaveDialog.dismiss();
    } catch (Exception e) {
      mSaveDialog.dismiss();
      Log.e(TAG, "convert: " + e);
      ToastUtils.showShort("图片压缩失败");
    }
  }

  private void addUse() {
    // Defaults to 0 when the counter has never been stored, so the first conversion stores 1.
    int max_use = SPUtils.getInstance().getInt("max_use", 0);
    SPUtils.getInstance().put("max_use", max_use + 1);
  }

  private void imageHandler(int mimeType, int outputType) {
    try {
      PictureSelector.create(this)
          .openGallery(mimeType)
          .imageEngine(GlideEngine.createGlideEngine())
          .closeAndroidQChangeWH(true)
          .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
          .isPreviewImage(true)
          .isPreviewVideo(true)
          .isEnablePreviewAudio(true)
          .isCamera(false)
          .isEnableCrop(false)
          .isZoomAnim(true)
          .compressQuality(100)
          .synOrAsy(true)
          .minimumCompressSize(100)
          .maxSelectNum(3)
          .imageSpanCount(3)
          .forResult(
              new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                  if (result != null && result.size() > 0) {
                    // The whole new batch is rejected when the total would exceed three. For
                    // example, two kept images plus two new ones give 4, so none of the new ones
                    // are added.
                    if (result.size() + mList.size() > 3) {
                      SelectDialog.show(
                              CompressImageActivity.this,
                              "温馨提示",
                              "一次性最多只能压缩3张图片！",
                              "知道了",
                              (dialog, which) -> {},
                              "取消",
                              (dialog, which) -> {}
                      )
                              .setCanCancel(true);
                      return;
                    }
                    if (result.size() > 0) {
                      mList.addAll(result);
                      adapter.notifyDataSetChanged();
                    }
                  }
                }

                @Override
                public void onCancel() {}
              });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Records the upload with the server; the reply is only parsed, and neither the conversion nor
   * the UI waits for it.
   */
  private void saveLog(String url, String fileName, String fileSuffix) {
    try {
      ReqUploadLogBean reqUploadLogBean = new ReqUploadLogBean();
      reqUploadLogBean.setUrl(url);
      // The request number is left empty here; a successful reply carries one in its data.
      reqUploadLogBean.setRequestNo("");
      reqUploadLogBean.setSuffix(fileSuffix);
      reqUploadLogBean.setFileName(fileName);
      reqUploadLogBean.setToken(ResponseUtils.getUserToken());
      reqUploadLogBean.setAppId("manage");
      RequestUpload.saveLog(
          reqUploadLogBean,
          new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              Log.e(TAG, "resp : " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
              String realResponse = ResponseBaseUtils.getRealResponse(response);
              RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
              // Code "0" marks success, and only then is the body parsed as an upload response.
              if ("0".equals(respCommon.getCode())) {
                RespUploadBean respUploadBean =
                    new Gson().fromJson(realResponse, RespUploadBean.class);
                String rqno = respUploadBean.getData().getRequestNo(); // 文件编号
                EmptyUtils.isNotEmpty(rqno);
              } else {
                EmptyUtils.isEmpty(respCommon.getMsg());
              }
            }
          });
    } catch (Exception e) {
      Log.e(TAG, "saveLog: " + e);
    }
  }

  /**
   * Asks the server for this user's function quota and starts a conversion when quota remains.
   */
  private void checkUse() {
    try {
      ReqUserFuction reqUserFuction = new ReqUserFuction();
      reqUserFuction.setAppId("manage");
      reqUserFuction.setToken(ResponseUtils.getUserToken());
      reqUserFuction.setProductCode("file");
      RequestUserFuction.getUserFunction(
          reqUserFuction,
          new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
              String realResponse = ResponseBaseUtils.getRealResponse(response);
              // The body is checked for success before it is parsed as JSON.
              if (ResponseUtils.isSuccess(realResponse)) {
                RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                if ("0".equals(respCommon.getCode())) {
                  Log.d(TAG, "onResponse: " + realResponse);
                  RespReqUserFuctionBean respBaseBean =
                      new Gson().fromJson(realResponse, RespReqUserFuctionBean.class);
                  Log.e(
                      TAG,
                      "MaxNum: "
                          + respBaseBean.getData().getMaxNum()
                          + "UseNum"
                          + respBaseBean.getData().getUseNum());
                  // Remaining uses are the maximum minus the used count; for example, 10 and 7
                  // give 3.
                  long count = respBaseBean.getData().getMaxNum() - respBaseBean.getData().getUseNum();
                  long funcId = respBaseBean.getData().getId();
                  Log.e(TAG, "标识: article次数" + count);
                  // Only a remaining count of exactly zero stops the conversion; any other value
                  // goes on to checkMaxUse with the function id.
                  if (count != 0) {
                    checkMaxUse("" + funcId);
                  }
                }
              }
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts the function id and the number of images used as form fields, with the user token as a
   * header; the reply is only logged.
   */
  private void updateUse(String funcId, String useNum) {
    try {
      OkHttpUtils.post()
          .url("http://api.example:8088/api/user/func/editUseNum")
          .addParams("func_id", funcId)
          .addParams("use_num", useNum)
          .addHeader("token", ResponseUtils.getUserToken())
          .build()
          .execute(
              new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                  Log.e(TAG, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                  Log.d(TAG, "onResponse: " + ResponseBaseUtils.getRealResponse(response));
                }
              });
    } catch (Exception e) {

    }
  }
}
