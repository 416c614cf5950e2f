/*
 * Carries no data; NewsListFragment answers it by refreshing its adapter's images.
 */
package com.seldelin.zwslq.event;

/**
 * @Description 网页显示图片事件
 */
public class WebShowPicEvent {

    public WebShowPicEvent() {

    }

}
