/*
 * Holds the constants shared by the page fetcher and the video parser: the network timeout,
 * address fragments, quality keys and labels, jsoup selectors, file extensions and charset names.
 * STR_NORMAL, STR_HIGH and STR_X_HIGH serve as keys in the parsed result maps, while the Chinese
 * quality labels are matched against page text.
 */
package com.galdarix.util;

/**
 * 常量类
 * 
 */
public class Define {
	
	
	//系统
	public static final int CONNECT_TIME_OUT=5000;//以毫秒为单位 5秒
	

	public static final String STR_M_TUDOU_HREF = "http://m.tudou.com";// 土豆视频地址
	public static final String STR_YOUKU_HREF = "href=\"http://f.youku.com";// 优酷视频地址
	/**
	 * VideoUtil appends the Base64 form of the decoded page address to this prefix to build the
	 * parsing request.
	 */
	public static final String STR_WWW_FLVXZ_HREF = "http://www.flvxz.com/getFlv.php?url=";// www.flvxz.com解析服务器地址
	/**
	 * This key and the next two are the map keys under which VideoUtil stores a link for each
	 * quality.
	 */
	public static final String STR_NORMAL = "normal";        //普清
	public static final String STR_HIGH = "high";            //高清
	public static final String STR_X_HIGH = "xhigh";         //超清
	public static final String STR_NORMAL_VIDEO ="普清";          
	public static final String STR_HIGH_VIDEO = "高清";           //高清
	/**
	 * In VideoUtil, text containing this label is stored under STR_NORMAL, not under
	 * STR_NORMAL_VIDEO.
	 */
	public static final String STR_LOWER_VIDEO = "低清";           //低清
	public static final String STR_HIGH_D_VIDEO = "超清";          
	 public static final String STR_VIDEO = "视频: ";
	 /**
	  * This value and STR_DOUBLE_QUOTES_PLUS are fragments of script text, not of HTML tags.
	  */
	 public static final String STR_DOCUMENT_TITLE = "document.title=";  //优酷视频名称
	 public static final String STR_H2_START = "<h2>";                   //视频名称起始
	 public static final String STR_H2_END = "</h2>";                    //视频名称终止
	 public static final String STR_M_YOUKU_COM = "m.youku.com";         //优酷视频网址
	 public static final String STR_M_XUNLEIKANKAN_COM = "m.kankan.com";         //迅雷看看视频网址
	 public static final String STR_M_TUDOU_COM = "m.tudou.com";         //土豆视频网址
	 public static final String STR_TITLE_START = "<title>";              //网页标题开始
	 public static final String STR_TITLE_END = "</title>";               //网页标题结束
	 public static final String STR_VIDEO_SINA_COM_CN="video.sina.com.cn";//新浪视频
	 public static final String STR_DOUBLE_QUOTES_PLUS="\"+\"";  //双引号+双引号
	 /**
	  * This selector and the next use jsoup's CSS syntax; the second matches any link that has an
	  * onclick attribute.
	  */
	 public static final String STR_INPUT_FILENAME="input[name=filename]";  //下载地址file_name
	 public static final String STR_LINK_ONCLICK="a[onclick]";              //选择器
	 public static final String STR_DOWN_VIDEO_SINA_CN="down.video.sina.cn";//新浪视频地址
	 public static final String STR_WWW_TUDOU_COM="www.tudou.com"; //土豆网页版地址
	 /**
	  * VideoUtil reads the per-quality link from this attribute.
	  */
	 public static final String STR_HREF="href";
	 /**
	  * VideoUtil uses this as the map key for the video's title.
	  */
	 public static final String STR_NAME="name";
	 public static final String STR_VALUE="value";
	 
	//适配器常量
	public static final String STR_NO="第";
	public static final String STR_SECTION="段";
		
	
	
	public static final String STR_EMTPY="";
	public static final String STR_EXT_APK=".apk";
	public static final String STR_EXT_3GP=".3gp";
	public static final String STR_EXT_MP4=".mp4";
	public static final String STR_HALF_SPACE=" ";//半角空格
	/**
	 * CommonUtil uses this charset name to decode HTTP bodies and for both Base64 conversions.
	 */
	public static final String STR_CHARSET_UTF8="utf-8";
	public static final String STR_CHARSET_GB2312="gb2312";
	/**
	 * Both scheme prefixes include the trailing "//".
	 */
	public static final String STR_HTTP="http://";
	public static final String STR_HTTPS="https://";
	
	
	
	
}
