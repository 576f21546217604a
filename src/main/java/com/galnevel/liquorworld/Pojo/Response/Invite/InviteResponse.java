/*
 * Read-only Gson mapping of invite text from a reply: a download link, a message body, a subject
 * and the MyReferral value. All are strings that stay null when their keys are missing.
 */
package com.galnevel.liquorworld.Pojo.Response.Invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InviteResponse implements Serializable {

    @SerializedName("DownloadLink")
    @Expose
    private String downloadLink;

    @SerializedName("MessageForInvite")
    @Expose
    private String messageForInvite;

    @SerializedName("MyReferral")
    @Expose
    private String myReferral;

    @SerializedName("SubjectForInvite")
    @Expose
    private String subjectForInvite;

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getMessageForInvite() {
        return messageForInvite;
    }

    public String getMyReferral() {
        return myReferral;
    }

    public String getSubjectForInvite() {
        return subjectForInvite;
    }
}
