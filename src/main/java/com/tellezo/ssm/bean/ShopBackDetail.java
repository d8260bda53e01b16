/*
 * Serializable wrapper that bundles the four step beans, one field per step, so a single object
 * carries the whole submitted record; each field is null until set and can be reached both
 * directly and through its accessors.
 */
package com.tellezo.ssm.bean;

import java.io.Serializable;

public class ShopBackDetail implements Serializable{

    /**
     * Fields are public, so callers can bypass the setters; serializing this wrapper also
     * serializes every non-null step bean, including the list fields of FourthCommitBean.
     */
    public FirstCommitBean respAccessStepOneDTO;
    public SecondCommitBean respAccessStepTwoDTO;
    public ThirdCommitBean respAccessStepThreeDTO;
    public FourthCommitBean respAccessStepFourDTO;

    public FirstCommitBean getRespAccessStepOneDTO() {
        return respAccessStepOneDTO;
    }

    public void setRespAccessStepOneDTO(FirstCommitBean respAccessStepOneDTO) {
        this.respAccessStepOneDTO = respAccessStepOneDTO;
    }

    public SecondCommitBean getRespAccessStepTwoDTO() {
        return respAccessStepTwoDTO;
    }

    public void setRespAccessStepTwoDTO(SecondCommitBean respAccessStepTwoDTO) {
        this.respAccessStepTwoDTO = respAccessStepTwoDTO;
    }

    public ThirdCommitBean getRespAccessStepThreeDTO() {
        return respAccessStepThreeDTO;
    }

    public void setRespAccessStepThreeDTO(ThirdCommitBean respAccessStepThreeDTO) {
        this.respAccessStepThreeDTO = respAccessStepThreeDTO;
    }

    public FourthCommitBean getRespAccessStepFourDTO() {
        return respAccessStepFourDTO;
    }

    public void setRespAccessStepFourDTO(FourthCommitBean respAccessStepFourDTO) {
        this.respAccessStepFourDTO = respAccessStepFourDTO;
    }
}
