/*
 * Shows the outcome of a finished test: correct and unanswered counts, a gauge and text for the
 * derived IQ, a per-question list, and actions to save, share or export the results. Answers come
 * from the activity-scoped GameViewModel, where 1 marks a correct answer and -1 an unanswered one.
 * The question list loads in onCreate on the repository's executor. Its callback fills the adapter
 * and writes the score line using correctCount, which onViewCreated computes. saveAsPdf turns the
 * square container into a JPEG image and writes it with the results into a Downloads PDF. It keeps
 * the file so that later calls just reopen it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.walhalla.domain.db.AppDatabase;
import com.walhalla.eysenck_iq_test.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResultFragment extends QuestionPanel implements View.OnClickListener {

    /**
     * Stays null until the load callback assigns it, and onCreate only starts a load while it is
     * null.
     */
    public List<QuestionAnswer> results = null;
    /**
     * Set in onViewCreated and read by the load callback when it builds the percentage text.
     */
    public int correctCount;
    public static final int UNSET = 0x0;
    /**
     * Created on the first PDF export and redrawn on later ones, so it keeps the container's size
     * from that first capture.
     */
    public Bitmap bitmap;
    public Snackbar mSnackBar;
    public FragmentResultBindingBase binding;
    public int unansweredCount;
    /**
     * Once set, saveAsPdf opens this file instead of writing a new one.
     */
    public FileWrapper savedFile;
    public QuestionRepository repository;
    public GameViewModel vm;
    public ResultAdapter adp;

    /**
     * Call only after layout, because Bitmap.createBitmap rejects a zero width or height. The
     * steps are: draw the container into the bitmap, encode it as JPEG at quality 100 into memory,
     * then let AppUtils.writePdf write the PDF to the chosen stream. savedFile is recorded only
     * after writePdf returns, so a failed write leaves it null and the next call tries again.
     */
    public void saveAsPdf() {
        if (savedFile == null) {
            final View view = binding.squareContainer;
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            }
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            final FileWrapper fileWrapper = new FileWrapper();
            fileWrapper.fileName = System.currentTimeMillis() + ".pdf";

            if (bitmap != null) {
                try {
                    // The download Uri is created on every API level and stored in the wrapper,
                    // although only Android Q and later write through it.
                    Uri collection = FileHelper.createDownloadUri(getActivity(), fileWrapper.fileName);

                    final OutputStream outputStream;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        outputStream = getActivity().getContentResolver().openOutputStream(collection);
                    } else {
                        // Before Q the PDF goes straight to the public Downloads directory under
                        // the same file name.
                        File target = new File(Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileWrapper.fileName);
                        outputStream = new FileOutputStream(target);
                    }

                    // fill output stream
                    final ByteArrayOutputStream out = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    AppUtils.writePdf(getActivity(), outputStream, out, results, vm);



                    fileWrapper.uri = collection;
                    savedFile = fileWrapper;

                    // If no viewer app exists, the ActivityNotFoundException is caught below after
                    // savedFile is already set, so the PDF is still reused next time.
                    FileHelper.openFile(getActivity(), fileWrapper);
                } catch (IOException | PdfWriteException e) {
                    // Concatenating with "" makes a null message show as the text "null" instead
                    // of failing.
                    Toast.makeText(getActivity(),
                      "" + e.getLocalizedMessage(),
                      Toast.LENGTH_SHORT)
                      .show();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), R.string.pdf_viewer_not_installed, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            try {
                FileHelper.openFile(getActivity(), savedFile);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), R.string.pdf_viewer_not_installed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this reads the same GameViewModel instance the activity and
        // its other fragments get from this provider.
        vm = new ViewModelProvider(getActivity()).get(GameViewModel.class);

        if (adp == null) {
            // Starts empty, and the load callback fills its list.
            adp = new ResultAdapter(new ArrayList<>(), vm, getContext());
            adp.setHasStableIds(true);
        }

        if (results == null) {

            final AppDatabase database = DatabaseProvider.getDatabase(getContext());
            repository = new QuestionRepository(DefaultAppExecutors.getInstance(),
              TestDataSource.getInstance(),
              database);

            String lang = AppUtils.getLocaleCode(getContext());
            LoadCallback callback = new LoadCallback() {
                @Override
                public void ok(Object o) {
                    // The callback clears and refills the adapter's list, so a repeated delivery
                    // replaces the rows instead of appending to them.
                    results = (List<QuestionAnswer>) o;
                    adp.items.clear();
                    adp.items.addAll(results);
                    adp.notifyDataSetChanged();
                    if (results != null && results.size() > 0) {
                        final TextView scoreView = binding.scoreView;
                        final int allCount = results.size();
                        // Multiplies in int before dividing as double. For example, 30 correct of
                        // 40 gives 3000 / 40 = 75.0.
                        final double percentage = (double) (correctCount * 100) / allCount;
                        // Locale.CANADA fixes the number formatting whatever the device language
                        // is.
                        final String s = String.format(Locale.CANADA,
                          getString(R.string.number_of_correct_answer),
                          correctCount, allCount, percentage);

                        scoreView.setText(s);
                    }
                }

                @Override
                public void failed(String error) {

                }
            };
            // questions are loaded on the repository's executor
            LoadQuestionsTask task = new LoadQuestionsTask(repository, lang, callback);
            ((DefaultAppExecutors) repository.executors).executorService.submit(task);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be an AppCompatActivity for this cast to work.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        final String title = getString(R.string.title_test_results);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setSubtitle(title);
        }
        // answers marked -1
        int unanswered = 0;
        // Null answers leave both counts at zero.
        if (vm.answers != null) {
            for (int value : vm.answers) {
                if (value == -1) {
                    unanswered++;
                }
            }
        }
        // Shown in unansweredCountView.
        unansweredCount = unanswered;

        // answers marked 1
        int correct = 0;
        if (vm.answers != null) {
            for (int value : vm.answers) {
                if (value == 1) {
                    correct++;
                }
            }
        }
        correctCount = correct;

        binding.actionButton.setOnClickListener(this);

        binding.unansweredCountView.setText(String.valueOf(unansweredCount));
        binding.correctCountView.setText(String.valueOf(correctCount));

        int iq = AppUtils.computeIq(correctCount);

        // The gauge spans 60 to 180, and speedTo moves the needle to the computed IQ value.
        binding.speedViewer.setMinSpeed(60);
        binding.speedViewer.setMaxSpeed(180);
        binding.speedViewer.setWithTremble(false);
        binding.speedViewer.speedTo(iq);

        binding.speedViewer.animate();

        final TextView currentIq = binding.descriptionView;
        final Context context = getContext();
        String prefix = context.getString(R.string.current_iq, iq) + " ";
        // The text depends on correctCount, not on the IQ. 0 gives level_b70 with no prefix. 1–4
        // give m2, 31–33 give m3, and 36 gives m4. Every other count, for example 20, 34 or 40,
        // falls through to m5.
        String postfix = correctCount == 0 ? context.getString(R.string.level_b70) :
          correctCount > 0 && correctCount < 5 ? prefix + context.getString(R.string.m2) : correctCount > 30 && correctCount < 34 ? prefix + context
            .getString(R.string.m3) : correctCount > 35 && correctCount < 37 ? prefix + context.getString(R.string.m4) :
            prefix + context.getString(R.string.m5);
        currentIq.setText(postfix);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adp);
        binding.recyclerView.setHasFixedSize(true);
        try {
            // Any exception here is ignored so that the panel listeners below are still attached.
            binding.recyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
        }

        // Each panel listener is given this fragment.
        binding.quoteSavePanel.setOnClickListener(new SaveQuoteClickListener(this));

        binding.quoteSharePanel.setOnClickListener(new ShareQuoteClickListener(this));

        binding.pdfSavePanel.setOnClickListener(new SavePdfClickListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the FAB is handled; it is the one view whose listener is this fragment.
        if (id == R.id.fab) {
            // The Snackbar is built once, and later taps on the FAB toggle it between shown and
            // dismissed.
            if (mSnackBar == null) {
                mSnackBar = Snackbar.make(v, R.string.reset_test_result, Snackbar.LENGTH_LONG)
                  .setBackgroundTint(getResources().getColor(android.R.color.black))
                  .setTextColor(getResources().getColor(android.R.color.white))
                  .setActionTextColor(getResources().getColor(android.R.color.white))
                  .setAction(getString(android.R.string.yes), new ResetResultClickListener(this));
            }
            if (mSnackBar.isShown()) {
                mSnackBar.dismiss();
            } else {
                mSnackBar.show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result, container, false);
        return binding.getRoot();
    }

    /**
     * Pairs the exported PDF's name with the Uri used to open it again.
     */
    public static class FileWrapper {
        public String fileName;
        public Uri uri;

        @Override
        public String toString() {
            return "FileWrapper{fileName='" + fileName + '\'' + ", uri=" + uri + '}';
        }
    }
}
