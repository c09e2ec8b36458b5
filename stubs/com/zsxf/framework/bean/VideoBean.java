// Part of the replacement of the framework's beans (not the maker's code): named by the callers only as a list element type.
package com.zsxf.framework.bean;

public class VideoBean {
}
