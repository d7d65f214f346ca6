package cn.melroren.app.framework.entity;

import java.io.Serializable;

/**
 *@desc the enum class
 */
public interface ICodeEnum extends Serializable{
    /**
     * Implementations are Serializable and expose their code as an int.
     */
    int getCodeValue();
}
