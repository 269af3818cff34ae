package cn.zenmedor.edr_s.widget.listener;

/**
 * Callbacks of PasswordView: the full code was typed, or one of its links was tapped.
 */
public interface OnPasswordInputFinish {
    void inputFinish(String password);

    void outfo();

    void forgetPwd();
}
