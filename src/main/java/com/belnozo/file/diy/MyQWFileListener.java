package com.belnozo.file.diy;

import com.kathline.library.content.ZFileContent;
import com.kathline.library.listener.ZQWFileLoadListener;

/**
 * The folders, under external storage, where QQ and WeChat keep the files a user saved: the
 * download folders and the image folders of both the old and the newer (Android/data) layout.
 */
public class MyQWFileListener implements ZQWFileLoadListener {

    @Override
    public String[] getQWFilePath(String qwType) {
        if (ZFileContent.QQ.equals(qwType)) {
            return new String[] {"tencent/QQfile_recv", "tencent/QQ_Images", "Pictures/QQ",
                    "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"};
        }
        return new String[] {"tencent/MicroMsg/Download", "tencent/MicroMsg/WeiXin", "Pictures/WeiXin",
                "Android/data/com.tencent.mm/MicroMsg/Download"};
    }
}
