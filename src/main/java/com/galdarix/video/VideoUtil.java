/*
 * Turns a video page address into a list of maps, one per video, holding a name and a link for
 * each quality. The address is URL-decoded, Base64-encoded and appended to STR_WWW_FLVXZ_HREF;
 * CommonUtil.getHtmlContent fetches the reply, and jsoup parses it. Quality labels in styled spans
 * set the column order, and links without a target attribute are read as a grid of those columns.
 * main runs one sample address and prints the result.
 */
package com.galdarix.video;

import com.galdarix.util.CommonUtil;
import com.galdarix.util.Define;

import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VideoUtil {
	/**
	 * 通过www.flvxz.com解析视频页面,返回各视频的名称及各清晰度的地址
	 * 
	 * @return
	 */
	public List<Map<String, String>> parseVideoPath(String url) {
		// The result is empty when the reply has no quality spans or links; it becomes null only
		// on an IOException. URLDecoder.decode and getBytes, both called without a charset, use
		// the platform defaults.
		List<Map<String, String>> videoList = new ArrayList<Map<String, String>>();
		// 使用www.flvxz.com网站来解析视频地址
		String encryptUrlStr = CommonUtil.encryptBASE64(URLDecoder.decode(
				url).getBytes());
		try {
		
			// A failed fetch yields an empty buffer, so the parsed document is empty and an empty
			// list is returned rather than null. An invalid address throws MalformedURLException,
			// which the IOException catch handles.
			Document videoTypeDoc = Jsoup.parse(CommonUtil
					.getHtmlContent(
							new URL(Define.STR_WWW_FLVXZ_HREF
									+ encryptUrlStr)).toString());
			Elements styleEls = videoTypeDoc.select("span[style]");
			if(styleEls.size()>0){
			List<String> videoTypeList = new ArrayList<String>();
			// 无命令地组合了3种清晰度的视频
			for (Element el : styleEls) {

				// The checks run in order: low, then high, then super-high. A span matching
				// several labels is counted once, and spans matching none are skipped.
				if (el.text().contains(Define.STR_LOWER_VIDEO)) {
					videoTypeList.add(Define.STR_NORMAL);
				} else if (el.text().contains(Define.STR_HIGH_VIDEO)) {
					videoTypeList.add(Define.STR_HIGH);
				} else if (el.text().contains(Define.STR_HIGH_D_VIDEO)) {
					videoTypeList.add(Define.STR_X_HIGH);
				}
			}

			int videoTypeListSize = videoTypeList.size();
			if (videoTypeListSize > 0) {
				Elements linkEls = videoTypeDoc.select("a[href]");
				if (linkEls.size() > 0) {
					List<Element> targetList = new ArrayList<Element>();
					for (Element targetEl : linkEls) {
						// Links carrying a target attribute are left out; the rest are read as
						// blocks, one block per quality in span order.
						if (!targetEl.hasAttr("target")) {
							targetList.add(targetEl);
						}
					}
					int targetListSize=targetList.size();
					if(targetListSize>0){
					// This is integer division, so surplus links are dropped; 7 links with 2
					// qualities give 3 videos, and the seventh link is ignored.
					int videoListCount = targetListSize / videoTypeListSize;// 一共有多少视频

					for (int i = 0; i < videoListCount; i++) {
						Map<String, String> videoMap = new HashMap<String, String>();
						// The name is the text of the video's link in the first quality block.
						videoMap.put(Define.STR_NAME, targetList.get(i).text());
						for (int j = 0; j < videoTypeListSize; j++) {
							// Video i in quality column j sits at j*count+i; with count 3, video
							// 1's second quality is index 4. If two spans map to the same key, the
							// later link overwrites the earlier one.
							videoMap.put(videoTypeList.get(j), targetList.get(
									j * videoListCount + i).attr(Define.STR_HREF));
						}
						videoList.add(videoMap);
					}
				}
			}
			}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Null marks an I/O or address failure, as distinct from an empty result.
			videoList=null;
		}


		return videoList;
	}

	public static void main(String[] args) {

		// The sample address is URL-encoded because parseVideoPath decodes it first.
		String url = URLEncoder
				.encode("http://yule.kankan.com/vod/290/290943.shtml");

		VideoUtil videoUtil = new VideoUtil();
		List<Map<String, String>> videoPathList = videoUtil
				.parseVideoPath(url);
		System.out.println(videoPathList.size());
		for (Map<String, String> videoPathMap : videoPathList) {
			// A quality missing from a map prints as "null".
			System.out.println("name:" + videoPathMap.get(Define.STR_NAME));
			System.out
					.println("normal:" + videoPathMap.get(Define.STR_NORMAL));
			System.out.println("high:" + videoPathMap.get(Define.STR_HIGH));
			System.out
					.println("xhigh:" + videoPathMap.get(Define.STR_X_HIGH));
		}
	}
}
