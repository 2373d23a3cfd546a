/*
 * Stores three strings with plain accessors, each null until set. Nothing ties jobId to jobName,
 * or either of them to groupName, so callers keep the three consistent.
 */
package com.lc.card.bean;

//名片编辑: 公司/职位
public class CardJobBean {
    private String groupName;
    private String jobId;
    private String jobName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
