/*
 * Draws a row of step circles joined by lines. Circles and lines up to currentItem use
 * checkedColor, and later ones use uncheckedColor. Each inner disk shows whether its entry in
 * indicatorStepList is checked. The host moves the position with setCurrentItem, records results
 * with updateCurrentItemState, and reads the live list through getIndicatorSteps.
 */
package cn.zenmedor.edr_s.modules.personal.test.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DeviceTestIndicator extends View {

  private int itemCount = 5;
  private int currentItem = 0;
  private float lineWidth,lineStrokeWidth = 10;
  private float cy, outsideRadius,insideRadius;

  private int checkedColor = Color.argb(255, 70, 184, 46);

  private int uncheckedColor = Color.argb(255, 213, 220, 224);

  private int insideNormalColor = Color.argb(255, 255, 255, 255);

  private int viewMeasuredWidth,viewMeasuredHeight;
  List<IndicatorStep> indicatorStepList = new ArrayList<>();
  private Paint paint = new Paint();
  public DeviceTestIndicator(Context context) {
    this(context, null);
  }

  public DeviceTestIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DeviceTestIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);


    paint.setStyle(Paint.Style.FILL);//实心
    paint.setStrokeWidth(lineStrokeWidth);
    paint.setAntiAlias(true);
    // Pads the list to itemCount unchecked entries, so onDraw and updateCurrentItemState can index
    // any position below itemCount.
    while (indicatorStepList.size() < itemCount) {
      indicatorStepList.add(new IndicatorStep());
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    viewMeasuredWidth = getMeasuredWidth();
    viewMeasuredHeight = getMeasuredHeight();
    measureChild();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

  
    if (currentItem >= itemCount)  {
      currentItem = 0;
    }

    for (int i = 0; i < itemCount; i++) {

      if (i > 0) {
        paint.setColor(i <= currentItem ? checkedColor : uncheckedColor);
        // The line runs from the right edge of circle i-1 to the left edge of circle i. With
        // radius 20 and line width 75, the line before circle 1 spans x 40 to 115.
        float sx = 2f * outsideRadius * i + lineWidth * (i - 1);
        canvas.drawLine(sx, cy, sx + lineWidth, cy, paint);
      }
      //底
      paint.setColor(i <= currentItem ? checkedColor : uncheckedColor);
      float cx = 2f * outsideRadius * i + lineWidth * i + outsideRadius;
      canvas.drawCircle(cx, cy, outsideRadius, paint);

      paint.setColor(indicatorStepList.get(i).checked ? checkedColor : insideNormalColor);
      canvas.drawCircle(cx, cy, insideRadius, paint);
    }
  }


  public void setCurrentItem(int item) {
    // Values at or above itemCount are clamped to the last index, so setCurrentItem(7) with five
    // items selects 4.
    currentItem = item < itemCount ? item : itemCount - 1;
    invalidate();
  }

  public void updateCurrentItemState(boolean checked) {
    indicatorStepList.get(currentItem).checked  = checked;
    invalidate();
  }

  public void measureChild() {
    cy = viewMeasuredHeight / 2;
    outsideRadius = viewMeasuredHeight / 2;
    insideRadius =0.8f*outsideRadius;
    // Width left after itemCount diameters is split among the gaps. A 500 by 40 view gives radius
    // 20 and (500 - 200) / 4 = 75. cy and the radius come from integer division of the height.
    lineWidth = (viewMeasuredWidth - itemCount * outsideRadius * 2) / (itemCount - 1);
    invalidate();
  }

  public List<IndicatorStep> getIndicatorSteps() {
    return indicatorStepList;
  }

  public class IndicatorStep {
    public boolean checked;
  }
}
