/*
 * A DialogFragment that inflates the guide layout and dismisses itself when tv_know is tapped.
 */
package cn.zenmedor.edr_s.modules.home.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.zenmedor.edr_s.R;

/**
 * One-time guide over the course list; "知道了" closes it.
 */
public class CourseGuideDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the view in its own dialog
        // window.
        View view = inflater.inflate(R.layout.dialog_course_guide, container, false);
        view.findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
        return view;
    }
}
