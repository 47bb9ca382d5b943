// Stand-in for the WeWork open SDK's image message (com.tencent.wework.api.model.WWMediaImage),
// which no registry serves. Not the vendor's code: only the fields this project fills.
package com.tencent.wework.api.model;

/**
 * An image sent as a local file.
 */
public class WWMediaImage extends WWBaseMessage {
    //显示的文件名
    public String fileName;
    //本地图片路径
    public String filePath;
}
