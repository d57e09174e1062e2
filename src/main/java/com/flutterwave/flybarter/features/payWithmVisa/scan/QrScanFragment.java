/*
 * Runs the QR scanning screen for an mVisa payment, where a QR-only barcode detector reads either
 * live camera frames or an image picked from the gallery. The text found goes to the presenter,
 * which calls back into this fragment. On success the parsed data is stored on the host activity
 * and the confirm-payment screen replaces this one; on failure an alert is shown. The camera
 * source is built after the preview surface's first layout, started when the surface is created
 * and stopped when it is destroyed. The flash is switched by reaching the camera held inside that
 * camera source.
 */
package com.flutterwave.flybarter.features.payWithmVisa.scan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.flutterwave.flybarter.R;
import com.flutterwave.flybarter.features.payWithmVisa.confirm.ConfirmPaymentFragment;
import com.flutterwave.flybarter.features.payWithmVisa.mVisaActivity;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.pelvinex.mvisa.tlvparser.QrCodeData;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;

public class QrScanFragment extends Fragment implements QrCodeCallback{
    View rootView;
    private QrCodePresenter presenter;
    /**
     * Last dialog built by onError, kept so a later error can see whether it is still on screen.
     */
    AlertDialog alertDialog;
    /**
     * Built in onCreateView and shared by live scanning and the gallery path, so both decode only
     * QR codes.
     */
    private BarcodeDetector detector;
    /**
     * Stays null until the preview's first layout, and stays null if the detector was not
     * operational then; findCamera then reads a field of a null instance, which throws a
     * NullPointerException that is caught, so the flash button does nothing.
     */
    private CameraSource cameraSource;
    /**
     * Torch state as set by this fragment; it flips only after the camera accepted the new
     * parameters.
     */
    boolean flashOn = false;
    private Camera camera = null;

    /**
     * The camera is looked up again on each tap. Example: with flashOn false the mode becomes
     * TORCH and flashOn becomes true, and the next tap sets OFF. If getParameters or setParameters
     * throws, flashOn keeps its old value.
     */
    private void toggleFlash(){
        camera = findCamera(cameraSource);
        if (camera != null) {
            try {
                Camera.Parameters param = camera.getParameters();
                param.setFlashMode(!flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(param);
                flashOn = !flashOn;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // The camera source keeps its Camera in a private field, so it is read by reflection.
    private static Camera findCamera(CameraSource cameraSource) {
        // The first declared field of type Camera is taken as the one holding the live camera.
        Field[] declaredFields = CameraSource.class.getDeclaredFields();

        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    Camera camera = (Camera) field.get(cameraSource);
                    if (camera != null) {
                        return camera;
                    }

                    // Only that first Camera-typed field is checked; a null value there ends the
                    // search rather than trying other fields.
                    return null;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NullPointerException ex){
                    ex.printStackTrace();
                }

                // A failed read also stops the loop, so the method falls through to return null.
                break;
            }
        }

        return null;
    }

    /**
     * Wraps the listener so it fires on one layout pass only: after it runs, the wrapper
     * unregisters itself.
     */
    public static void runOnceOnGlobalLayout(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener){
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout(){
                listener.onGlobalLayout();
                // The observer is fetched again instead of reusing the earlier one, because a
                // view's observer can be replaced after registration.
                final ViewTreeObserver currentObserver = view.getViewTreeObserver();
                // removeOnGlobalLayoutListener exists only from API 16, so older releases use the
                // older method name.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN){
                    currentObserver.removeGlobalOnLayoutListener(this);
                }else{
                    currentObserver.removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Asks for any image through a chooser; the pick returns to onActivityResult under request
     * code 239.
     */
    private void openGallery(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                239
        );
    }

    @Override
    public void onError(String error){
        // No dialog is built for an activity that is already finishing.
        if(getActivity().isFinishing()){
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(error);
        // A null listener still closes the dialog when OK is tapped, since AlertDialog buttons
        // dismiss by default.
        builder.setPositiveButton(
                "OK",
                null
        );
        // A dialog is created only when none exists or the previous one is no longer showing, so
        // repeated errors do not stack dialogs. Both paths go through runOnUiThread, which runs at
        // once here, as detections are routed on the UI thread.
        if(alertDialog==null){
            getActivity().runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    alertDialog = builder.create();
                    alertDialog.show();
                }
            });
            return;
        }
        // While a dialog is still showing, the new message is dropped rather than replacing it.
        if(!alertDialog.isShowing()){
            getActivity().runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    alertDialog = builder.create();
                    alertDialog.show();
                }
            });
        }
    }

    @Override
    public void onQrCodeParsed(QrCodeData data){
        ((mVisaActivity)getActivity()).setQrCodeData(data);
        // The parsed data is handed to the host activity before the transaction, and the cast
        // requires that activity to be mVisaActivity. No back-stack entry is added, so this
        // scanner is removed rather than kept under the confirm screen.
        FragmentTransaction transaction  = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new ConfirmPaymentFragment());
        transaction.commit();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent){
        super.onActivityResult(reqCode, resultCode, intent);

        // 239 is the request code of the gallery picker
        if(reqCode != 239){
            return;
        }

        // A cancelled pick, or one without returned data, ends quietly with no message.
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        if(intent == null){
            return;
        }

        try{
            // If the chosen content cannot be opened, the FileNotFoundException is caught below
            // and the pick is ignored.
            Bitmap bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(intent.getData()));
            // When the detector is not operational, a picked image is ignored without telling the
            // user.
            if(detector.isOperational()){
                Frame.Builder builder = new Frame.Builder();
                builder.setBitmap(bitmap);
                Frame frame = builder.build();
                SparseArray<Barcode> barcodes = detector.detect(frame);

                // An image with no QR code produces no error dialog.
                if(barcodes.size() == 0){
                    return;
                }

                // Like live scanning, only the first detected code is parsed.
                presenter.parseAndRoute(barcodes.valueAt(0).rawValue);
            }
        }catch(FileNotFoundException e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_scan, container,false);

        Toolbar mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        mToolbar.setNavigationOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        try {
                            // getActivity() returns null once the fragment is detached; the
                            // resulting NullPointerException is caught so the tap does nothing.
                            getActivity().onBackPressed();
                        }catch(NullPointerException exception){
                            exception.printStackTrace();
                        }
                    }
                }
        );
        // The presenter gets this fragment as its callback, so parse results come back to onError
        // or onQrCodeParsed.
        presenter = new QrCodePresenter(getActivity(), this);

        // barcode detector limited to QR codes
        BarcodeDetector.Builder builder = new BarcodeDetector.Builder(getActivity());
        builder.setBarcodeFormats(Barcode.QR_CODE);
        detector = builder.build();

        rootView.findViewById(R.id.galleryBtn).setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View view){
                        openGallery();
                    }
                }
        );

        rootView.findViewById(R.id.flashBtn).setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View view){
                        toggleFlash();
                    }
                }
        );

        final SurfaceView cameraView = rootView.findViewById(R.id.camera_view);
        // Building the camera source needs the preview's measured size, which exists only after
        // layout, hence the one-shot layout listener.
        runOnceOnGlobalLayout(cameraView,
                new ViewTreeObserver.OnGlobalLayoutListener(){
                    @Override
                    public void onGlobalLayout(){
                        if(detector.isOperational()){
                            CameraSource.Builder cAbuilder = new CameraSource.Builder(getActivity(), detector);
                            cAbuilder.setAutoFocusEnabled(true);
                            cAbuilder.setRequestedPreviewSize(cameraView.getHeight(), cameraView.getWidth());
                            cameraSource = cAbuilder.build();
                            // The camera is started and stopped with the surface's life, so it is
                            // held only while the preview exists.
                            cameraView.getHolder().addCallback(
                                    new SurfaceHolder.Callback(){
                                        @Override
                                        public void surfaceCreated(SurfaceHolder holder){
                                            try{
                                                // Without camera permission only a toast is shown.
                                                // cameraSource.start is not called and the permission is
                                                // not requested here.
                                                if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                                                    Toast.makeText(getActivity(), "To use this feature, you need to allow the camera permission", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                cameraSource.start(cameraView.getHolder());
                                            }catch(IOException e){
                                                e.getMessage();
                                            }
                                        }

                                        @Override
                                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){
                                        }

                                        @Override
                                        public void surfaceDestroyed(SurfaceHolder holder){
                                            // Stopping frees the camera when the surface goes; a
                                            // later surfaceCreated starts the same camera source
                                            // again.
                                            cameraSource.stop();
                                        }
                                    }
                            );
                        }else{
                            // No camera source is built in this case, so live scanning and the
                            // flash stay inactive until the view is created again.
                            Toast.makeText(getActivity(), "Scanner is not available right now", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Only the first entry of a non-empty result is passed on. An empty result does nothing.
        // Detections come on the detector's thread, so the result is routed on the UI thread,
        // and only while this screen is still attached.
        detector.setProcessor(
                new Detector.Processor<Barcode>(){
                    @Override
                    public void release(){
                    }

                    @Override
                    public void receiveDetections(Detector.Detections<Barcode> detections){
                        final SparseArray<Barcode> barcodes = detections.getDetectedItems();

                        final Activity activity = getActivity();
                        if(barcodes.size() != 0 && activity != null){
                            // The text is read on the detector thread, so the posted task carries
                            // only a string.
                            final String payload = barcodes.valueAt(0).rawValue;
                            activity.runOnUiThread(new Runnable(){
                                @Override
                                public void run(){
                                    if(isAdded()){
                                        presenter.parseAndRoute(payload);
                                    }
                                }
                            });
                        }
                    }
                }
        );
        return rootView;
    }

}
