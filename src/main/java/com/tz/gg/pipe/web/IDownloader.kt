package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

/** The downloader service that web pages hand their file downloads to. */
interface IDownloader : IProvider {
    fun download(url: String)
}
