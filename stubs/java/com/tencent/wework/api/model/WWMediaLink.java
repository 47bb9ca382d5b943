// Stand-in for the WeWork open SDK's link message (com.tencent.wework.api.model.WWMediaLink),
// which no registry serves. Not the vendor's code: only the fields this project fills.
package com.tencent.wework.api.model;

/**
 * A web page card: title, description, thumbnail and target URL.
 */
public class WWMediaLink extends WWBaseMessage {
    //缩略图网络地址
    public String thumbUrl;
    //网页地址
    public String webpageUrl;
    public String title;
    public String description;
}
