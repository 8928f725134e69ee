package com.zalderix.police.okhttp;

/**
 * Setup hooks a screen implements, one per stage of its initialization.
 */
public interface InitInterface {

    /**
     * 初始化之前调用
     */
    void initBefore();

    /**
     * 返回布局文件
     *
     * @return 布局资源id
     */
    int getLayoutId();

    /**
     * 初始化控件
     */
    void initView();

    /**
     * 业务逻辑
     */
    void initData();

    /**
     * 控件监听
     */
    void initListener();
}
