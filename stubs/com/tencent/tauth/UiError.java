// Stand-in for the QQ open SDK's UiError (com.tencent.tauth; not served): the error handed to IUiListener.
package com.tencent.tauth;

public class UiError {
}
