// Stand-in for RxFFmpeg's RxFFmpegInvoke (JitPack only; native ffmpeg), plain: no ffmpeg here. It does the
// two things the code asks through Android's MediaMetadataRetriever: the video size as ffmpeg's media info
// text, and a command "-i <in> ... -ss hh:mm:ss ... <out>" that writes one frame as an image.
package io.microshow.rxffmpeg;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public String getMediaInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (w == null || h == null) return "";
            return "videostream_codecpar_width=" + w + ";videostream_codecpar_height=" + h + ";";
        } catch (Exception e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    public void runCommand(String[] command, IFFmpegListener listener) {
        List<String> args = Arrays.asList(command);
        int in = args.indexOf("-i");
        int ss = args.indexOf("-ss");
        if (in < 0 || in + 1 >= args.size()) {
            listener.onError("no input");
            return;
        }
        long timeUs = 0;
        if (ss >= 0 && ss + 1 < args.size()) {
            String[] t = args.get(ss + 1).split(":");
            for (String part : t) timeUs = timeUs * 60 + (long) (Double.parseDouble(part) * 1000000);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(args.get(in + 1));
            Bitmap frame = retriever.getFrameAtTime(timeUs);
            if (frame == null) {
                listener.onError("no frame");
                return;
            }
            try (FileOutputStream out = new FileOutputStream(args.get(args.size() - 1))) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            listener.onProgress(100, timeUs / 1000);
            listener.onFinish();
        } catch (Exception e) {
            listener.onError(String.valueOf(e.getMessage()));
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
