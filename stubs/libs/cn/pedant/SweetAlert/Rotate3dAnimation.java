// Replacement of the SweetAlert library's Rotate3dAnimation (see SweetAlertDialog): turns the view
// about the X (0), Y (1) or Z axis from one angle to another, around a pivot given like ScaleAnimation's.
package cn.pedant.SweetAlert;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The pivot and Camera are set only in initialize, so applyTransformation depends on Animation
 * calling initialize first; the angle then moves linearly with the interpolated time.
 */
public class Rotate3dAnimation extends Animation {
    private final int mRollType;
    private final int mPivotXType;
    private final int mPivotYType;
    private final float mPivotXValue;
    private final float mPivotYValue;
    private final float mFromDegrees;
    private final float mToDegrees;
    private float mPivotX;
    private float mPivotY;
    private Camera mCamera;

    public Rotate3dAnimation(int rollType, float fromDegrees, float toDegrees, int pivotXType, float pivotXValue,
                             int pivotYType, float pivotYValue) {
        mRollType = rollType;
        mPivotXType = pivotXType;
        mPivotYType = pivotYType;
        mPivotXValue = pivotXValue;
        mPivotYValue = pivotYValue;
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        mCamera.save();
        if (mRollType == 0) {
            mCamera.rotateX(degrees);
        } else if (mRollType == 1) {
            mCamera.rotateY(degrees);
        } else {
            mCamera.rotateZ(degrees);
        }
        mCamera.getMatrix(matrix);
        mCamera.restore();
        matrix.preTranslate(-mPivotX, -mPivotY);
        matrix.postTranslate(mPivotX, mPivotY);
    }
}
