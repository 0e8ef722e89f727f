package app.evlavex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerex.www.periodictableandchemicaldata.ui.Sudoku;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;


/**
 * Supplies one GridCellHolder per entry of values; category and gridSize decide the layout and
 * what a cell shows.
 */
public final class BoardAdapter extends RecyclerView.Adapter
{
        public String[] values = new String[0];
        public String[] fixedPositions = new String[0];
        public final String category;
        public final String gridSize;
        public final Context context;
        public final LayoutInflater inflater;
        public int columns;
        public final int cellWidth;
        public int cellHeight;
        public final ArrayList answers;
        public String drawableName;
        public Sudoku game;


public BoardAdapter(Context context, String[] values,String[] fixedPositions, String category,String gridSize,ArrayList answers,int sizeWdth, Boolean isFractional)
{
        this.inflater = LayoutInflater.from(context);
        this.values = values;
        this.fixedPositions = fixedPositions;
        this.context = context;
        this.category = category;
        this.gridSize =gridSize;
          this.answers = answers;

       // gridSize must parse as a number. guessnum and word add two columns; otherwise "2" becomes
       // 4 columns and "10" becomes 3, and other sizes stay as given.
       columns = Integer.valueOf(gridSize);
    switch(category)
    {
        case "guessnum":
        case "word":{
            columns = columns+2;
            break;
        }
        default:{
            if (columns ==2)
            {
                columns = 4;
            }
            else if (columns ==10)
            {
                columns = 3;
            }
            break;
        }
    }

      // Determine the width and height of the cell
        cellWidth = (int)Math.round((sizeWdth/(columns+1))*1.05);
        cellHeight = (int)(cellWidth*0.92);
        if(isFractional) {
                cellHeight = (int) (cellWidth * 0.7);
            }
        }


    @Override
        public int getItemCount()
        {
            return values.length;
        }


    /**
     * Called when the ViewHolder needs to be bind to an item
     */
    @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
final GridCellHolder textViewHolder = (GridCellHolder) holder;
//Assign values Here
TextView textView = textViewHolder.infoText;
// In guessnum and word a "*" shows as blank, and a null entry is allowed there.
String curPart = values[position];

                switch (category)
                {
                    case "guessnum":
                    case "word":{
                        if (curPart != null && curPart.equals("*")) {
                            textView.setText("");
                        }else
                        textView.setText(curPart);
                        break;
                    }
                    default:
                        {
// A "10" grid shows blank cells with no box background, and fixed positions are not applied.
if (gridSize.equals("10"))
{
  textView.setText("");
}
else
{
switch (gridSize)
{
case "2":
{
  // This is a 4x4 grid of 2x2 boxes. Top-left and bottom-right use box_rect, top-right box_rect1
  // and bottom-left box_rect2, so neighbouring boxes differ.
  switch(position)
{
    case 0:
    case 1:
    case 4:
    case 5:
    case 10:
    case 11:
    case 14:
    case 15:{
textView.setBackground(ContextCompat.getDrawable(context,R.drawable.box_rect));
break;
}
    case 2:
    case 3:
    case 6:
    case 7:{
textView.setBackground(ContextCompat.getDrawable(context,R.drawable.box_rect1));
break;
}
    case 8:
    case 9:
    case 12:
    case 13:{
textView.setBackground(ContextCompat.getDrawable(context,R.drawable.box_rect2));
    break;
}
}
   break;
}
case "6":{
  // Six columns, with boxes 3 wide and 2 tall. Position 15 is row 2, column 3, the middle-right
  // box. No two boxes in a row or column share a drawable.
  switch(position)
{
    case 0:
    case 1:
     case 2:
    case 6:
    case 7:
     case 8:
    case 15:
    case 16:
     case 17:
    case 21:
    case 22:
     case 23:{
textView.setBackground(ContextCompat.getDrawable(context,R.drawable.box_rect));
break;
}
    case 3:
    case 4:
     case 5:
    case 9:
    case 10:
     case 11:
    case 24:
    case 25:
     case 26:
    case 30:
    case 31:
     case 32:{
textView.setBackground(ContextCompat.getDrawable(context,R.drawable.box_rect1));
break;
}
    case 12:
    case 13:
     case 14:
    case 18:
    case 19:
     case 20:
    case 27:
    case 28:
     case 29:
    case 33:
    case 34:
     case 35:{
textView.setBackground(ContextCompat.getDrawable(context,R.drawable.box_rect2));
    break;
}
}
   break;
}
case "9":{
  // This is a 9x9 grid of 3x3 boxes; a cell's box is (position/9/3, position%9/3). Each drawable
  // appears once in every row and column of boxes. For example, 30 is row 3, column 3, the centre
  // box, which uses box_rect.
  switch(position)
{
case 0:
    case 1:
      case 2:
     case 9:
    case 10:
     case 11:
    case 18:
    case 19:
     case 20:
      case 33:
    case 34:
     case 35:
      case 42:
    case 43:
     case 44:
    case 51:
    case 52:
     case 53:
      case 57:
    case 58:
     case 59:
      case 66:
    case 67:
     case 68:
     case 75:
    case 76:
     case 77:{
textView.setBackground(ContextCompat.getDrawable(context,R.drawable.box_rect2));
    break;
}
      case 3:
    case 4:
     case 5:
    case 12:
    case 13:
     case 14:
    case 21:
    case 22:
     case 23:
     case 27:
    case 28:
     case 29:
      case 36:
    case 37:
     case 38:
      case 45:
    case 46:
     case 47:
       case 60:
    case 61:
     case 62:
      case 69:
    case 70:
     case 71:
    case 78:
    case 79:
     case 80:{
textView.setBackground(ContextCompat.getDrawable(context,R.drawable.box_rect1));
break;
}
      case 6:
    case 7:
     case 8:
    case 15:
    case 16:
     case 17:
     case 24:
    case 25:
     case 26:
     case 30:
    case 31:
     case 32:
     case 39:
    case 40:
     case 41:
      case 48:
    case 49:
     case 50:
      case 54:
    case 55:
     case 56:
       case 63:
    case 64:
     case 65:
      case 72:
    case 73:
     case 74:{
textView.setBackground(ContextCompat.getDrawable(context,R.drawable.box_rect));
    break;
}
}
   break;
}


}   
  // "y" marks an empty cell. Picture categories show a drawable; everything else shows the raw
  // value.
  if (curPart.equals("y"))
  {
   textView.setText("");
                            }
  else if( category.equals("animals") || category.equals("fruits") || category.equals("flags"))
  {
           drawableName =getDrawableName(curPart);
textView.setBackgroundResource(context.getResources().getIdentifier(drawableName, "drawable",context.getPackageName()));
  }
  else
  {
textView.setText(curPart);
  }

String[] fixedArray = fixedPositions;
// fixedPositions holds cell indices as strings. A fixed cell shows answers.get(position) instead,
// so answers must cover every fixed index.
for(String fixedPos : fixedArray)
{
if((String.valueOf(position)).equals(fixedPos))
{
String curVal = (String) answers.get(position);
if( category.equals("animals") || category.equals("fruits") || category.equals("flags"))
  {
           drawableName =getDrawableName(curVal);
textView.setBackgroundResource(context.getResources().getIdentifier(drawableName, "drawable",context.getPackageName()));
  }
  else
  {
textView.setText(curVal);
  }
break;
}
}
}
}
        }


                // The size is reapplied on every bind because holders are reused across positions.
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.width = cellWidth;
                layoutParams.height = cellHeight;
                textView.setLayoutParams(layoutParams);
        }


    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * onBindViewHolder(ViewHolder, int, List). Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary findViewById(int) calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(ViewHolder, int)
     */
    @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
// attachToRoot is false because RecyclerView adds the view itself.
View view = inflater.inflate(R.layout.recyler_view_item, parent, false);
{
return new GridCellHolder(this, view);
}
        }



        /**
         * Maps "1" to "9" onto drawable names for fruits, animals and flags. The names must match
         * the drawable files exactly as spelled. Other keys or categories give an empty name.
         */
        public String getDrawableName(String rawKey)
{
String keyName ="";
            switch(category)
{
case "fruits":
{
  switch(rawKey)
{
case "1":
{
keyName ="watermelon";
break;
}
case "2":
{
keyName ="cherry";
break;
}
case "3":
{
keyName ="orange";
break;
}
case "4":
{
keyName ="plum";
break;
}
case "5":
{
keyName ="peach";
break;
}
case "6":
{
keyName ="kiwi";
break;
}  case "7":
{
keyName ="apple";
break;
}  case "8":
{
keyName ="pineapple";
break;
}  case "9":
{
keyName ="banana";
break;
}

}
break;
}
case "animals":
{
 switch(rawKey)
{
case "1":
{
keyName ="cheetah";
break;
}
case "2":
{
keyName ="cowh";
break;
}
     case "3":
{
keyName ="dogh";
break;
}
case "4":
{
keyName ="frogh";
break;
}
case "5":
{
keyName ="horseh";
break;
}
case "6":
{
keyName ="lionh";
break;
}  case "7":
{
keyName ="monh";
break;
}  case "8":
{
keyName ="snakeh";
break;
}  case "9":
{
keyName ="tigerh";
break;
}

}
break;
}
case "flags":
{
 switch(rawKey)
{
case "1":
{
keyName ="australia";
break;
}
case "2":
{
keyName ="canada";
break;
}
case "3":
{
keyName ="brazil";
break;
}
case "4":
{
keyName ="beliguim";
break;
}
case "5":
{
keyName ="italy";
break;
}
case "6":
{
keyName ="uk";
break;
}  case "7":
{
keyName ="germany";
break;
}  case "8":
{
keyName ="japn";
break;
}  case "9":
{
keyName ="usa";
break;
}
}
}
}
                return keyName;

}
}
