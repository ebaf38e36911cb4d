/*
 * Callbacks a host implements so web video can enter and leave a full-screen custom view, plus
 * queries about it.
 */
package video.callback;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public interface CustomViewListener {

     /**
      * 全屏播放配置
      */
     void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);

     /**
      * 全屏播放退出
      */
     void onHideCustomView();

     boolean isCustomViewShowing();

     View getVideoLoadingProgressView();
}
