package app.grid;

import java.util.HashMap;

/**
 * 固定大小栅格
 */
final public class ByteGrid{
	//类型
	public final int what;
	//长宽
	public int width,height;
	//数据
	public final Object cells;
	
	/**
	 * 创建栅格
	 * @param what : 栅格类型，3为HashMap，其余为256个子栅格的数组
	 */
	public ByteGrid(int what){
		// Type 3 keeps its data in a HashMap. Any other type gets 256 empty child slots and a size
		// of 0. get, set and setFlag cast cells to byte[][], so they work only on grids from the
		// (x,y,what) constructor with a type other than 1.
		this.what = what;switch(what){
			case 3:
				cells = new HashMap<>();
				break;
			default:
				
				cells = new ByteGrid[256];
				this.width = 0;
				this.height = 0;
		}
	}
	
	/**
	 * 创建栅格
	 * @param x : 列数
	 * @param y : 行数（类型1时只取低3位）
	 * @param what : 栅格类型，1不分配数据，其余创建y行x列的字节数组
	 */
	public ByteGrid(int x,int y,int what){
		// Type 1 holds no data, only a size. For example, y=10 gives height 2 and y=16 gives
		// height 8.
		this.what = what;switch(what){
			case 1:
				cells = null;
				this.width = x;
				//高度取y的低3位，为0时取8
				this.height = ((y)&7)==0?8:((y)&7);
				break;
			default:
				// Rows come first, so get(x,y) reads cells[y][x].
				cells = new byte[y][x];
				this.width = x;
				this.height = y;
				break;
		}
	}
	
	/**
	 * 使用给定的字节数组创建栅格（类型2）
	 * @param table : 数据源
	 * @param x : 列数
	 * @param y : 行数
	 */
	public ByteGrid(byte[] table,int x,int y){
		what=2;
		cells = table;
		this.width = x;this.height = y;
	}
	
	/**
	 * 获取栅格数据
	 * @param x : 列
	 * @param y : 行
	 * @return
	 */
	public byte get(int x,int y){
		return ((byte[][])cells)[y][x];
	}
	
	/**
	 * 存储栅格数据，true存为1，false存为0
	 * @param x : 列
	 * @param y : 行
	 * @param data : 数据
	 */
	public void setFlag(int x,int y,boolean data){
		((byte[][])cells)[y][x] = (byte)(data?1:0);
	}
	
	/**
	 * 存储栅格数据
	 * @param x : 列
	 * @param y : 行
	 * @param data : 数据
	 */
	public void set(int x,int y,int data){
		((byte[][])cells)[y][x] = (byte)data;
	}

	/**
	 * 类型0时按行输出每格（0、1，其余为空白）
	 */
	@Override
	public String toString() {
		
		switch(what) {
		case 0:
			String endsWith;
			// Each cell prints as two characters. The newlines are not counted in the estimate, so
			// the builder grows past it; a 3x2 grid needs 12 characters plus 2 newlines.
			int lengthi = width*2;int height = this.height;StringBuilder res = new StringBuilder(lengthi*height+2);int x,y;byte data;
			for(y=0;y<height;y++) {
				byte[] row = ((byte[][])cells)[y];
				
				for(x=0;x<width;x++) {
					data = row[x];		
					switch(data){
						case 0:endsWith=" 0";break;
						case 1:endsWith=" 1";break;
						default:endsWith="  ";
					}
					
					res.append(endsWith);
				}
				
				res.append('\n');
			}
							
			return res.toString();
		}
		
		// Other types fall back to Object's identity string.
		return super.toString();
	}
	
}
