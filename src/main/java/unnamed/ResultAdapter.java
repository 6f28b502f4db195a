/*
 * Binds the result list to rows. Each row shows the question's number, counted from 1, its text
 * and its stored answer. It also shows a word picked from the mark at the same index of the view
 * model's answers array. Items and marks are matched only by position, so answers needs at least
 * as many entries as items has.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.walhalla.eysenck_iq_test.R;

import java.util.List;

/**
 * A row per question: its number and text, the correct answer, and the mark from vm.answers.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    public final List<QuestionAnswer> items;
    public final GameViewModel vm;
    public final Context context;

    public ResultAdapter(List<QuestionAnswer> items, GameViewModel vm, Context context) {
        this.items = items;
        this.vm = vm;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the layout's own size parameters
        // apply, while the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuestionAnswer item = items.get(position);
        // Position 0 gives "1. " before the question text.
        holder.question.setText((position + 1) + ". " + item.question);
        holder.answer.setText(item.answer);
        // markText returns a string resource id, so the setText(int) overload looks the word up.
        holder.mark.setText(markText(vm.answers[position]));
    }

    /**
     * The word for an answer: 1 correct, 0 wrong, -1 unanswered.
     */
    public static int markText(int mark) {
        // Any mark other than 1 or 0, including -1, picks the unanswered word.
        return mark == 1 ? R.string.answer_correct : mark == 0 ? R.string.answer_wrong : R.string.answer_unanswered;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The question's qId is the row id rather than its position.
        return items.get(position).qId;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;
        public final TextView mark;

        public ViewHolder(View view) {
            super(view);
            // The three views are found once per holder and reused each time it is rebound.
            question = view.findViewById(R.id.item_question);
            answer = view.findViewById(R.id.item_answer);
            mark = view.findViewById(R.id.item_mark);
        }
    }
}
