/*
 * A view implements this to receive a CommitResponseBean through returnNextStep.
 */
package com.tellezo.ssm.common

import com.tellezo.ssm.bean.CommitResponseBean

interface ICommitResponseView {

    fun returnNextStep(commitResponseBean: CommitResponseBean)
}
