package com.zenvotia.jsbirdge.sdk.interfaces;

/**
 * 页面生命周期，由承载 WebView 的 Activity 或 Fragment 转发给 bridge
 */
public interface IPageLifeCycle {

    interface IActivityLifeCycle {

        void onCreateByAct();

        void onStartByAct();

        void onResumeByAct();

        void onPauseByAct();

        void onStopByAct();

        void onDestoryByAct();

        /**
         * @return true 表示返回事件已交给 H5 处理
         */
        boolean onBackPressedByAct();
    }

    interface IFragmentLifeCycle {

        void onCreateViewByFra();

        void onStartByFra();

        void onResumeByFra();

        void onPauseByFra();

        void onStopByFra();

        void onDestoryViewByFra();

        void onHiddenChanged(boolean hidden);

        /**
         * @return true 表示返回事件已交给 H5 处理
         */
        boolean onBackPressedByFra();
    }
}
