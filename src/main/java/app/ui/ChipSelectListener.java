package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.belradex.hotcomic.R;
import com.belradex.hotcomic.activities.FilterSearchActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * A custom OnItemClickListener for a Chip view.
 */
public class ChipSelectListener implements AdapterView.OnItemClickListener {
	
	public final AutoCompleteTextView autoCompleteView; 
	public final LayoutInflater inflater; 
	public final ChipGroup chipGroup; 

	/**
    Constructs a new ChipSelectListener.
    @param activity The activity associated with this listener.
    @param autoCompleteView The AutoCompleteTextView associated with this listener.
    @param inflater The LayoutInflater used to inflate the Chip view.
    @param chipGroup The ChipGroup associated with this listener.
    */
	public ChipSelectListener(
		final FilterSearchActivity activity,
		AutoCompleteTextView autoCompleteView,
		LayoutInflater inflater,
		ChipGroup chipGroup
	) {
		// The activity argument is not stored.
		this.autoCompleteView = autoCompleteView;
		this.inflater = inflater;
		this.chipGroup = chipGroup;
	}

	/**
	 * Called when an item in the AutoCompleteTextView is selected.
	 * This method clears the text in the AutoCompleteTextView, creates a new Chip view, and adds it to the ChipGroup.
	 * @param parent The AdapterView where the click happened.
	 * @param view The view that was clicked.
	 * @param position The position of the view in the adapter.
	 * @param id The row id of the item that is clicked.
	 */
	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The typed text is cleared so the next entry can be typed.
		autoCompleteView.setText("");
		// The chip is inflated without a parent so it can be added to chipGroup below. The clicked
		// view must be a TextView, or the cast on the next line throws.
		Chip chip = (Chip) inflater.inflate(R.layout.chip_item, null, false);
		chip.setText(((TextView) view).getText());
		chip.setOnCloseIconClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Material passes the chip itself here, so each chip's own close icon removes it.
				chipGroup.removeView(v);
			}
		});
		// There is no duplicate check, so picking the same item twice adds two chips.
		chipGroup.addView(chip);
	}
}
