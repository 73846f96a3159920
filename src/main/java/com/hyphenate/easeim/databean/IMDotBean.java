package com.hyphenate.easeim.databean;

/**
 * Body of imSyncContent, which nothing calls yet; no field of it is read.
 */
public class IMDotBean {
}
