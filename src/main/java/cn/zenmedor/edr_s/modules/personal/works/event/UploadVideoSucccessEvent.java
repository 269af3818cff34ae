/*
 * An empty serializable event type; only its type carries meaning.
 */
package cn.zenmedor.edr_s.modules.personal.works.event;

import java.io.Serializable;

public class UploadVideoSucccessEvent implements Serializable {
}
