/*
 * Iterates an IntList by position from index 0, returning each element in order while index stays
 * below the list's size, which is read again on each hasNext call.
 */
package app.iter;

import e4.v_2;

public final class IndexIterator extends v_2 {

   public final IntList source;
   public int index;

   public IndexIterator(IntList source){
      this.source = source;
   }

   @Override
   public final boolean hasNext(){
      return this.index < this.source.size();
   }

   @Override
   public final int nextInt(){
      int current = this.index++;
      return this.source.get(current);
   }
}
