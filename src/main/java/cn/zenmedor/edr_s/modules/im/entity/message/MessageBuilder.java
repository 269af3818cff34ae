/*
 * Turns an IM SDK message into the matching IMMessage subclass. Only custom elements are read:
 * their data bytes are decoded as JSON into Message, and its type field picks text, voice, image,
 * emotion or video. Any other element type, a missing element, unparsable data or an unknown type
 * yields NotSupportMessage, so build never returns null.
 */
package cn.zenmedor.edr_s.modules.im.entity.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageBuilder {

    private MessageBuilder() {
    }

    public static IMMessage build(V2TIMMessage timMessage) {
        int elemType = timMessage.getElemType();
        switch (elemType) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return buildCustomMessage(timMessage);
            default:
                return new NotSupportMessage(timMessage);
        }
    }

    private static IMMessage buildCustomMessage(V2TIMMessage timMessage) {
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        if (customElem == null) {
            return new NotSupportMessage(timMessage);
        }
        Message message = null;
        try {
            Gson gson = new Gson();
            // new String decodes the bytes with the platform default charset, which on Android is
            // UTF-8.
            String elemData = new String(customElem.getData());
            message = gson.fromJson(elemData, Message.class);
        } catch (Exception ece) {
            // unparsable data is shown as an unsupported message
        }
        if (message == null) {
            return new NotSupportMessage(timMessage);
        }
        switch (message.type) {
            case 1:
                return new TextMessage(timMessage, message);
            case 2:
                return new VoiceMessage(timMessage, message);
            case 3:
                return new ImageMessage(timMessage, message);
            case 4:
                return new EmotionMessage(timMessage, message);
            case 5:
                return new VideoMessage(timMessage, message);
            default:
                return new NotSupportMessage(timMessage);
        }
    }
}
